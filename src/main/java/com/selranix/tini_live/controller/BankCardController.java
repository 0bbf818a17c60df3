/*
 * Builds signed and encrypted requests for a card-payment gateway and posts them with HttpHelper:
 * a bind-card query, a card unbind and a pay. Each request signs the trimmed plain fields, joined
 * together, with SignUtils and the user's key. It then serialises the fields plus the hmac to JSON
 * with Gson, encrypts that JSON with CipherUtils and an iv taken from the key, and posts only
 * customernumber and data. Replies go to BankListCallback, BindStatusCallback and PayUrlCallback,
 * which decrypt them with the same iv. pay itself sends nothing: it shows a dialog whose
 * PayClickListener leads to requestPay after a password check.
 */
package com.selranix.tini_live.controller;

import com.google.gson.Gson;
import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.modle.customer.UserInfo;
import com.selranix.tini_live.prefs.UserPrefs;
import com.selranix.tini_live.util.HttpHelper;
import com.selranix.tini_live.util.crypto.CipherUtils;
import com.selranix.tini_live.util.crypto.SignUtils;

import java.util.HashMap;
import java.util.Map;

public class BankCardController {
	private String payUrl = "https://o2o.yeepay.com/zgt-api/api/pay";
	private String queryBindCardsUrl = "https://o2o.yeepay.com/zgt-api/api/queryBindCards";
	private String unbindCardUrl = "https://o2o.yeepay.com/zgt-api/api/unbindCard";
	private String customerNumber = "";
	/**
	 * Serves as the signing key, and its first 16 characters give the iv.
	 */
	private String key;
	/**
	 * Package-private so the reply callbacks can decrypt. The key must have at least 16
	 * characters, or substring throws StringIndexOutOfBoundsException.
	 */
	String iv;
	private String userId;
	BaseActivity activity;
	UserInfo user;
	private String callbackUrl;

	/**
	 * Loads the stored user for key, iv and id. callbackUrl stays null here, and buildPayRequest
	 * turns it into an empty string in the signed text.
	 */
	public BankCardController(BaseActivity activity) {
		this.activity = activity;
		user = UserPrefs.getInstance(activity).loadUser();
		key = user.getValuesInfo();
		iv = key.substring(0, 16);
		userId = user.getId();
	}

	/**
	 * Same setup, but pay requests carry this callbackUrl.
	 */
	public BankCardController(BaseActivity activity, String callbackUrl) {
		this.activity = activity;
		this.callbackUrl = callbackUrl;
		user = UserPrefs.getInstance(activity).loadUser();
		key = user.getValuesInfo();
		iv = key.substring(0, 16);
		userId = user.getId();
	}

	/**
	 * Turns any string-keyed map into a JSON object with a new Gson. Every request body goes
	 * through this before encryption.
	 */
	public static <T> String toJsonString(Map<String, T> params) {
		Gson gson = new Gson();
		String json = gson.toJson(params);
		return json;
	}

	/**
	 * Returns the outer post body, with customernumber in plain text and data holding the
	 * encrypted JSON of all pay fields. The userId parameter shadows the field; pay passes the
	 * field.
	 */
	public Map<String, String> buildPayRequest(String requestId, String amount,
			String productName, String productDesc, String userId) {
		// The signed text is these 13 values joined in this fixed order, with null turned into ""
		// and the rest trimmed. payproducttype, userno and the card fields below are sent but not
		// signed. Reordering this array changes the hmac.
		String[] paymentData = { customerNumber, requestId, amount,
				String.valueOf(0), productName, "", productDesc, "",
				callbackUrl, "", "", "", "" };
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < paymentData.length; i++) {
			paymentData[i] = paymentData[i] == null ? "" : paymentData[i]
					.trim();
			sb.append(paymentData[i]);
		}
		String hmac = SignUtils.sign(sb.toString(), key);
		Map<String, String> postQuery = new HashMap<String, String>();
		postQuery.put("customernumber", customerNumber);
		postQuery.put("requestid", requestId);
		postQuery.put("amount", amount);
		postQuery.put("assure", String.valueOf(0));
		postQuery.put("productname", productName);
		postQuery.put("productcat", "");
		postQuery.put("productdesc", productDesc);
		postQuery.put("divideinfo", "");
		postQuery.put("callbackurl", callbackUrl);
		postQuery.put("webcallbackurl", "");
		postQuery.put("bankid", "");
		postQuery.put("period", "");
		postQuery.put("memo", "");
		postQuery.put("payproducttype", "ONEKEY");
		postQuery.put("hmac", hmac);
		postQuery.put("userno", userId);
		postQuery.put("", "");
		postQuery.put("cardname", "");
		postQuery.put("idcard", "");
		postQuery.put("bankcardnum", "");
		String json = toJsonString(postQuery);
		String data = CipherUtils.encrypt(json, iv);
		Map<String, String> postData = new HashMap<String, String>();
		postData.put("customernumber", customerNumber);
		postData.put("data", data);
		return postData;
	}

	/**
	 * Signs only customernumber and userno; the empty bindid is sent unsigned. BankListCallback
	 * later passes a list of YiBaoBankInfo, or null, to the callback.
	 */
	public void queryBindCards(final ResultCallback callback) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("customernumber", customerNumber);
		params.put("userno", userId);
		params.put("bindid", "");
		// 明文
		StringBuffer sb = new StringBuffer();
		sb.append(customerNumber.trim()).append(userId.trim());
		String hmac = SignUtils.sign(sb.toString(), key);
		params.put("hmac", hmac);
		String json = toJsonString(params);
		String data = CipherUtils.encrypt(json, iv);
		Map<String, String> postData = new HashMap<String, String>();
		postData.put("customernumber", customerNumber);
		postData.put("data", data);
		HttpHelper.postMap(queryBindCardsUrl, postData, new BankListCallback(this,
				callback));
	}

	/**
	 * bindId must not be null, because it is trimmed for the signature. BindStatusCallback passes
	 * a Boolean to the callback.
	 */
	public void unbindCard(final String bindId, final ResultCallback callback) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("customernumber", customerNumber);
		params.put("userno", userId);
		params.put("bindid", bindId);
		params.put("cause", "");
		StringBuffer sb = new StringBuffer();
		sb.append(customerNumber.trim()).append(userId.trim())
				.append(bindId.trim());
		String hmac = SignUtils.sign(sb.toString(), key);
		params.put("hmac", hmac);
		String json = toJsonString(params);
		String data = CipherUtils.encrypt(json, iv);
		Map<String, String> postData = new HashMap<String, String>();
		postData.put("customernumber", customerNumber);
		postData.put("data", data);
		HttpHelper.postMap(unbindCardUrl, postData, new BindStatusCallback(this,
				callback));
	}

	/**
	 * Builds the encrypted body before any password is entered and hands it to the dialog's
	 * listener with requestId, amount and productName. The dialog text is the amount, and
	 * PayKeyListener handles the back key.
	 */
	public void pay(final String requestId, final String amount,
			final String productName, String productDesc) {
		final Map<String, String> params = buildPayRequest(requestId, amount,
				productName, productDesc, userId);
		activity.showMessageDialog("" + amount, new PayClickListener(this,
				requestId, params, amount, productName), new PayKeyListener(
				this));
	}

	/**
	 * Posts the prebuilt body. PayUrlCallback keeps the order id, price and product name for the
	 * web payment screen.
	 */
	public void requestPay(final String orderId, Map<String, String> postData,
			final String price, final String productName) {
		HttpHelper.postMap(payUrl, postData, new PayUrlCallback(this, orderId,
				price, productName));
	}

}
