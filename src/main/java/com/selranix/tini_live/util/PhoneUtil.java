package com.selranix.tini_live.util;

import java.util.regex.Pattern;

/**
 * Checks of what users type: mobile numbers, identity card numbers, links.
 */
public class PhoneUtil {
	/**
	 * A mobile number is 11 digits whose second digit is 3 to 9: "13912345678" matches,
	 * "12912345678" does not.
	 */
	private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
	/**
	 * 15-digit numbers carry no check character, so only their format is checked.
	 */
	private static final Pattern ID_CARD_15 = Pattern.compile("^\\d{15}$");
	private static final Pattern ID_CARD_18 = Pattern.compile("^\\d{17}[\\dXx]$");
	private static final Pattern URL = Pattern.compile("^(https?|ftp)://[^\\s/$.?#][^\\s]*$", Pattern.CASE_INSENSITIVE);
	/**
	 * Each of the first 17 digits has its own weight. If the weighted sum is 189, then 189 % 11 =
	 * 2, and ID_CHECK_CODES gives 'X'.
	 */
	private static final int[] ID_WEIGHTS = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };
	private static final String ID_CHECK_CODES = "10X98765432";

	/** A mainland mobile number: 11 digits starting with 13 to 19. */
	public static boolean isPhoneNumber(String number) {
		return number != null && MOBILE.matcher(number).matches();
	}

	/**
	 * A resident identity card number: 15 digits, or 17 digits and a check character that matches
	 * them.
	 */
	public static boolean isIdCardNumber(String number) {
		if (number == null) {
			return false;
		}
		if (ID_CARD_15.matcher(number).matches()) {
			return true;
		}
		if (!ID_CARD_18.matcher(number).matches()) {
			return false;
		}
		int sum = 0;
		for (int i = 0; i < 17; i++) {
			// The pattern above guarantees digits here, so each term is 0 to 9 times its weight.
			sum += (number.charAt(i) - '0') * ID_WEIGHTS[i];
		}
		// A lower-case x is accepted as X.
		return Character.toUpperCase(number.charAt(17)) == ID_CHECK_CODES.charAt(sum % 11);
	}

	/** A web link (http, https or ftp). */
	public static boolean isUrl(String text) {
		// The text is trimmed before matching, so spaces around a link still pass.
		return text != null && URL.matcher(text.trim()).matches();
	}
}
