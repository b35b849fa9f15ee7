// Replacement for the ad-key server that the app asks for its ad ids (not to be had here): POST /getadkey over
// HTTPS on loopback, with the key and certificate of the javax.net.ssl.keyStore properties. It decrypts and
// deserialises the request with the app's own classes and password and answers "rGetAdUnit" with the newest
// versionCode, "1" when the app's versionCode is at least the minimum (else "0"), and the ad app id and ad unit
// id it was started with.
package adkeyserver;

import com.ellalia.my.yaoshizhou.main;
import com.ellalia.my.yaoshizhou.starter;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.GeneralSecurityException;

import javax.net.ssl.SSLContext;

import anywheresoftware.b4a.object.B4XEncryption;
import anywheresoftware.b4a.randomaccessfile.B4XSerializator;

public class AdKeyServer {
	/** Starts the server on a free loopback port; its address is https://127.0.0.1:port/getadkey. */
	public static HttpServer start(final int newest, final int minimum, final String adAppId, final String adUnitId) throws IOException, GeneralSecurityException {
		HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
		server.createContext("/getadkey", exchange -> {
			try {
				B4XSerializator ser = new B4XSerializator();
				B4XEncryption enc = new B4XEncryption();
				main._mydata request = (main._mydata) ser.ConvertBytesToObject(enc.Decrypt(exchange.getRequestBody().readAllBytes(), starter._encodedstringa));
				main._mydata reply = new main._mydata();
				reply.Initialize();
				reply.CaseType = "rGetAdUnit";
				reply.Arg1 = String.valueOf(newest);
				reply.Arg2 = Integer.parseInt(request.Arg2) >= minimum ? "1" : "0";
				reply.Arg3 = adAppId;
				reply.Arg4 = adUnitId;
				byte[] body = enc.Encrypt(ser.ConvertObjectToBytes(reply), starter._encodedstringa);
				exchange.sendResponseHeaders(200, body.length);
				try (OutputStream out = exchange.getResponseBody()) {
					out.write(body);
				}
			} catch (Exception e) {
				exchange.sendResponseHeaders(400, -1);
			} finally {
				exchange.close();
			}
		});
		server.start();
		return server;
	}
}
