package com.selranix.tini_live.util;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * showapi's request signature: the parameters sorted by name and joined as name+value, then either
 * MD5 of that with the secret appended, or (hmac) HMAC-MD5 of it under the secret; lower-case hex.
 */
public class SignUtil {

	public static String sign(Map<String, String> params, String secret, boolean hmac) throws IOException {
		StringBuilder sb = new StringBuilder();
		// A TreeMap sorts names by String.compareTo, whatever the caller's map order. Upper-case
		// names come before lower-case ones.
		for (Map.Entry<String, String> e : new TreeMap<String, String>(params).entrySet()) {
			// Null or empty values are left out: {a=1, b=""} signs "a1".
			if (e.getKey() != null && e.getValue() != null && e.getValue().length() > 0) {
				sb.append(e.getKey()).append(e.getValue());
			}
		}
		try {
			byte[] digest;
			if (hmac) {
				Mac mac = Mac.getInstance("HmacMD5");
				mac.init(new SecretKeySpec(secret.getBytes("UTF-8"), "HmacMD5"));
				digest = mac.doFinal(sb.toString().getBytes("UTF-8"));
			} else {
				// The secret is appended only in MD5 mode. In HMAC mode it is the key.
				sb.append(secret);
				digest = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes("UTF-8"));
			}
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				// Each byte becomes two hex digits, so a digest is 32 characters.
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (GeneralSecurityException e) {
			// Missing algorithms come out as IOException, the same exception a bad encoding name
			// gives.
			throw new IOException(e);
		}
	}
}
