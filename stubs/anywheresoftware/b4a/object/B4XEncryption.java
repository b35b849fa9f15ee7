// Replacement for B4X's B4XEncryption, which no registry serves: AES-128-CBC with a key made from the password and
// a random salt; the output is salt, IV and cipher text.
package anywheresoftware.b4a.object;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class B4XEncryption {
	private static Cipher cipher(int mode, byte[] salt, byte[] iv, String password) throws Exception {
		MessageDigest sha = MessageDigest.getInstance("SHA-256");
		sha.update(salt);
		byte[] key = Arrays.copyOf(sha.digest(password.getBytes(StandardCharsets.UTF_8)), 16);
		Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
		c.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
		return c;
	}

	public byte[] Encrypt(byte[] data, String password) throws Exception {
		byte[] head = new byte[24];
		new SecureRandom().nextBytes(head);
		byte[] body = cipher(Cipher.ENCRYPT_MODE, Arrays.copyOf(head, 8), Arrays.copyOfRange(head, 8, 24), password).doFinal(data);
		byte[] out = Arrays.copyOf(head, 24 + body.length);
		System.arraycopy(body, 0, out, 24, body.length);
		return out;
	}

	public byte[] Decrypt(byte[] data, String password) throws Exception {
		return cipher(Cipher.DECRYPT_MODE, Arrays.copyOf(data, 8), Arrays.copyOfRange(data, 8, 24), password).doFinal(data, 24, data.length - 24);
	}
}
