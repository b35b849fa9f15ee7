// Replacement for the B4X library class HttpJob (OkHttpUtils2), which no registry serves: posts bytes on a worker
// thread and raises JobDone with itself on the target module, on the main thread.
package com.ellalia.my.yaoshizhou;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

public class httpjob {
	public boolean _jobsuccess = false;
	private Object target;
	private byte[] response;

	/**
	 * _name is ignored; B4X's HttpJob keeps it as JobName.
	 */
	public String _initialize(BA _ba, String _name, Object _target) {
		target = _target;
		return "";
	}

	public String _postbytes(final String _link, final byte[] _data) {
		new Thread(new Runnable() {
			public void run() {
				try {
					HttpURLConnection c = (HttpURLConnection) new URL(_link).openConnection();
					c.setConnectTimeout(30000);
					c.setReadTimeout(30000);
					c.setDoOutput(true);
					c.setRequestProperty("Content-Type", "application/octet-stream");
					try (OutputStream out = c.getOutputStream()) {
						out.write(_data);
					}
					if (c.getResponseCode() / 100 != 2)
						throw new IOException("HTTP " + c.getResponseCode());
					ByteArrayOutputStream body = new ByteArrayOutputStream();
					File.Copy2(c.getInputStream(), body);
					response = body.toByteArray();
					_jobsuccess = true;
				} catch (IOException e) {
					// The error is only logged; B4X's HttpJob also keeps it in ErrorMessage.
					BA.LogInfo("httpjob: " + e);
				}
				BA.callSubDelayed(httpjob.this, target, "jobdone", httpjob.this);
			}
		}, "httpjob").start();
		return "";
	}

	public File.InputStreamWrapper _getinputstream() {
		File.InputStreamWrapper in = new File.InputStreamWrapper();
		in.InitializeFromBytesArray(response, 0, response.length);
		return in;
	}

	public void release() {
		response = null;
	}
}
