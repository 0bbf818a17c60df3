package com.selranix.tini_live.util.crypto;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The card gateway's request signature: HMAC-MD5 of the joined field values under the merchant
 * key, in lower-case hex.
 */
public class SignUtils {

	public static String sign(String data, String key) {
		try {
			Mac mac = Mac.getInstance("HmacMD5");
			mac.init(new SecretKeySpec(key.getBytes("UTF-8"), "HmacMD5"));
			// Key and data are both taken as UTF-8.
			return toHex(mac.doFinal(data.getBytes("UTF-8")));
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure gives null rather than throwing.
			return null;
		}
	}

	private static String toHex(byte[] bytes) {
		StringBuilder sb = new StringBuilder();
		for (byte b : bytes) {
			// b & 0xff gives 0 to 255, so byte -1 prints as "ff". A digest gives 32 characters.
			sb.append(String.format("%02x", b & 0xff));
		}
		return sb.toString();
	}
}
