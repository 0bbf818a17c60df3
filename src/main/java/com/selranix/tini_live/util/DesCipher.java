package com.selranix.tini_live.util;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DesCipher {

	/**
	 * The key of the passwords the app sends encrypted: the setting tini.des.key, 8 bytes (the key
	 * is also the IV). The server decrypts with the same setting.
	 */
	public static final String KEY = System.getProperty("tini.des.key", "tinilive");

	/**
	 * Encrypts with DES/CBC/PKCS5 and returns Base64 text. Any failure, including a null argument,
	 * returns null.
	 */
	public static String encryptDes(String message, String key) {
		String encryptedValue = null;
		try {
			Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
			// DESKeySpec needs at least 8 key bytes and uses the first 8. The same bytes also
			// become the IV, which must be exactly 8, so the key has to be exactly 8 UTF-8 bytes.
			DESKeySpec keySpec = new DESKeySpec(key.getBytes("UTF-8"));
			SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
			SecretKey secretKey = factory.generateSecret(keySpec);
			IvParameterSpec vIvParameterSpec = new IvParameterSpec(
					key.getBytes("UTF-8"));
			cipher.init(Cipher.ENCRYPT_MODE, secretKey, vIvParameterSpec);
			// Padding rounds the ciphertext up to the next multiple of 8. A 5-byte message gives 8
			// bytes, which is 12 Base64 chars; an 8-byte message gives 16 bytes, which is 24
			// chars.
			encryptedValue = Base64Codec.encode(cipher.doFinal(message
					.getBytes()));
		} catch (Exception e) {
			e.printStackTrace();
			return encryptedValue;
		}
		return encryptedValue;
	}
}
