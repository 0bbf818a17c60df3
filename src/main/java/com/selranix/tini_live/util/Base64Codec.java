/*
 * Encodes bytes as standard Base64 text with '=' padding. A static block fills an
 * index-to-character table with A–Z, a–z, 0–9, '+' and '/', and also fills a reverse table in
 * which characters outside that alphabet map to -1. encode reads the first table.
 */
package com.selranix.tini_live.util;

public final class Base64Codec {
	private static char PAD = '=';

	private static byte[] DECODE_TABLE = new byte[128];

	private static char[] ENCODE_TABLE = new char[64];

	static {

		int i;
		int j;
		// Every ASCII slot starts at -1, so only the 64 alphabet characters get a real index.
		for (i = 0; i < 128; i++) {

			Base64Codec.DECODE_TABLE[i] = -1;
		}

		for (i = 'Z'; i >= 'A'; i--) {

			Base64Codec.DECODE_TABLE[i] = (byte) (i - 'A');
		}

		for (i = 'z'; i >= 'a'; i--) {

			Base64Codec.DECODE_TABLE[i] = (byte) ((i - 'a') + 26);
		}

		for (i = '9'; i >= '0'; i--) {

			Base64Codec.DECODE_TABLE[i] = (byte) ((i - '0') + 52);
		}

		Base64Codec.DECODE_TABLE['+'] = 62;

		Base64Codec.DECODE_TABLE['/'] = 63;

		// 编码

		for (i = 0; i <= 25; i++) {

			Base64Codec.ENCODE_TABLE[i] = (char) ('A' + i);
		}

		for (i = 26, j = 0; i <= 51; i++, j++) {
			// 小写a~z

			Base64Codec.ENCODE_TABLE[i] = (char) ('a' + j);
		}

		for (i = 52, j = 0; i <= 61; i++, j++) {// 0~9

			Base64Codec.ENCODE_TABLE[i] = (char) ('0' + j);
		}

		Base64Codec.ENCODE_TABLE[62] = '+';

		Base64Codec.ENCODE_TABLE[63] = '/';
	}

	/**
	 * Null input returns null, and an empty array returns an empty string.
	 */
	public static String encode(byte[] data) {

		if (data == null) {

			return (null);
		}

		int lengthBits = data.length * 8;

		if (lengthBits == 0) {

			return ("");
		}

		int remainderBits = lengthBits % 24;

		int tripletCount = lengthBits / 24;

		// The output holds four characters for each full 3-byte group, plus four more for any
		// leftover bytes. For example, 4 bytes give 32 bits, which is one group with 8 bits left
		// over, so the output has 8 characters.
		char[] encoded = new char[(remainderBits != 0) ? (tripletCount + 1) * 4 : tripletCount * 4];

		int encodedIndex = 0;

		int dataIndex = 0;

		for (int t = 0; t < tripletCount; t++) {

			byte first = data[(dataIndex++)];

			byte second = data[(dataIndex++)];

			byte third = data[(dataIndex++)];

			byte secondLow = (byte) (second & 0xF);

			byte firstLow = (byte) (first & 0x3);

			// Java bytes are signed, so shifting a negative byte right fills the top with 1 bits,
			// and the XOR clears them. For 0xFF, -1 >> 2 is still -1, and XOR 0xC0 leaves 0x3F,
			// which is index 63.
			byte firstHigh = (first & 0xFFFFFF80) == 0 ? (byte) (first >> 2) : (byte) (first >> 2 ^ 0xC0);

			byte secondHigh = (second & 0xFFFFFF80) == 0 ? (byte) (second >> 4) : (byte) (second >> 4 ^ 0xF0);

			byte thirdHigh = (third & 0xFFFFFF80) == 0 ? (byte) (third >> 6) : (byte) (third >> 6 ^ 0xFC);

			encoded[(encodedIndex++)] = Base64Codec.ENCODE_TABLE[firstHigh];

			// Shift binds tighter than |, so the index is secondHigh combined with the first
			// byte's low two bits moved up to bits 4–5, giving a value from 0 to 63.
			encoded[(encodedIndex++)] = Base64Codec.ENCODE_TABLE[(secondHigh | firstLow << 4)];

			encoded[(encodedIndex++)] = Base64Codec.ENCODE_TABLE[(thirdHigh | secondLow << 2)];

			encoded[(encodedIndex++)] = Base64Codec.ENCODE_TABLE[(third & 0x3F)];
		}

		// One leftover byte yields two characters and two pads. For 0xFF that is index 63, then 3
		// << 4 = 48, which gives "/w==".
		if (remainderBits == 8) {

			byte first = data[dataIndex];

			byte firstLow = (byte) (first & 0x3);

			byte firstHigh = (first & 0xFFFFFF80) == 0 ? (byte) (first >> 2) : (byte) (first >> 2 ^ 0xC0);

			encoded[(encodedIndex++)] = Base64Codec.ENCODE_TABLE[firstHigh];

			encoded[(encodedIndex++)] = Base64Codec.ENCODE_TABLE[(firstLow << 4)];

			encoded[(encodedIndex++)] = Base64Codec.PAD;

			encoded[(encodedIndex++)] = Base64Codec.PAD;
		} else if (remainderBits == 16) {

			// Two leftover bytes yield three characters and one pad, and the third character comes
			// from the second byte's low four bits shifted left by 2.
			byte first = data[dataIndex];

			byte second = data[(dataIndex + 1)];

			byte secondLow = (byte) (second & 0xF);

			byte firstLow = (byte) (first & 0x3);

			byte firstHigh = (first & 0xFFFFFF80) == 0 ? (byte) (first >> 2) : (byte) (first >> 2 ^ 0xC0);

			byte secondHigh = (second & 0xFFFFFF80) == 0 ? (byte) (second >> 4) : (byte) (second >> 4 ^ 0xF0);

			encoded[(encodedIndex++)] = Base64Codec.ENCODE_TABLE[firstHigh];

			encoded[(encodedIndex++)] = Base64Codec.ENCODE_TABLE[(secondHigh | firstLow << 4)];

			encoded[(encodedIndex++)] = Base64Codec.ENCODE_TABLE[(secondLow << 2)];

			encoded[(encodedIndex++)] = Base64Codec.PAD;
		}

		return (new String(encoded));
	}
}
