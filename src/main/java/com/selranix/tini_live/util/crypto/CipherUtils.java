package com.selranix.tini_live.util.crypto;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The card gateway's payload encryption: AES (ECB, PKCS5 padding) under a 16-character key, the
 * cipher text in Base64.
 */
public class CipherUtils {

	/** data encrypted under key, in Base64; null when key is not a 16-byte AES key. */
	public static String encrypt(String data, String key) {
		try {
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			// The key's UTF-8 bytes form the AES key: 16 ASCII characters give AES-128. Any other
			// byte length fails here and returns null.
			cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "AES"));
			// NO_WRAP keeps the Base64 on one line.
			return Base64.encodeToString(cipher.doFinal(data.getBytes("UTF-8")), Base64.NO_WRAP);
		} catch (Exception e) {
			// Every failure, including a bad key or padding, gives null. Callers must check for
			// it.
			e.printStackTrace();
			return null;
		}
	}

	/** The text that encrypt gave data for; null when data does not decrypt under key. */
	public static String decrypt(String data, String key) {
		try {
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "AES"));
			// DEFAULT accepts line breaks, so both wrapped and NO_WRAP text decode.
			return new String(cipher.doFinal(Base64.decode(data, Base64.DEFAULT)), "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
