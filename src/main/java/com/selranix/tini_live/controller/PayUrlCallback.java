/*
 * Handles the pay reply. It decrypts data with the controller's iv. On code "1" it opens
 * WebViewActivity for the returned payurl, passing the order id, price and a recharge flag; other
 * codes show the server msg in a toast. Network failures and JSON errors are only logged.
 */
package com.selranix.tini_live.controller;

import android.content.Intent;
import android.util.Log;

import com.squareup.okhttp.Request;
import com.selranix.tini_live.activity.WebViewActivity;
import com.selranix.tini_live.net.ToastUtil;
import com.selranix.tini_live.util.HttpCallback;
import com.selranix.tini_live.util.crypto.CipherUtils;

import org.json.JSONException;
import org.json.JSONObject;

class PayUrlCallback extends HttpCallback<String> {
	final BankCardController controller;
	final String orderId;
	final String price;
	final String productName;

	PayUrlCallback(BankCardController controller, String orderId,
			String price, String productName) {
		this.controller = controller;
		this.orderId = orderId;
		this.price = price;
		this.productName = productName;
	}

	@Override
	public void onFailure(Request request, Exception e) {
		Log.i("MainActivity,error", e.toString());
	}

	@Override
	public void onSuccess(String res) {
		JSONObject obj = null;
		try {
			String data = new JSONObject(res).getString("data");
			String decrypted = CipherUtils.decrypt(data, controller.iv);
			obj = new JSONObject(decrypted);
			if (obj.getString("code").equals("1")) {
				String payUrl = obj.getString("payurl");
				Intent intent = new Intent(controller.activity,
						WebViewActivity.class);
				intent.putExtra("URL", payUrl);
				intent.putExtra("requestId", orderId);
				intent.putExtra("productPrice", price);
				// True exactly when productName is empty, so "" gives true and "Gift" gives false.
				// A null productName would throw here.
				intent.putExtra("IsRecharge", productName.equals(""));
				// The starting activity gets the outcome in onActivityResult under request code
				// 9900.
				controller.activity.startActivityForResult(intent, 9900);
			} else {
				String message = obj.getString("msg");
				ToastUtil.showToast(controller.activity, message);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
