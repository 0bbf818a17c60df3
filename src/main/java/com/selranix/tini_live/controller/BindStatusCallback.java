/*
 * Turns the unbind reply into a Boolean for the caller's ResultCallback. It is true only when the
 * decrypted data has code "1"; a network failure, any other code or a JSON error reports false.
 */
package com.selranix.tini_live.controller;

import com.squareup.okhttp.Request;
import com.selranix.tini_live.util.HttpCallback;
import com.selranix.tini_live.util.crypto.CipherUtils;

import org.json.JSONException;
import org.json.JSONObject;

class BindStatusCallback extends HttpCallback<String> {
	final BankCardController controller;
	final ResultCallback callback;

	BindStatusCallback(BankCardController controller, ResultCallback callback) {
		this.controller = controller;
		this.callback = callback;
	}

	@Override
	public void onFailure(Request request, Exception e) {
		callback.onResult(false);
	}

	@Override
	public void onSuccess(String res) {
		JSONObject obj;
		try {
			String data = new JSONObject(res).getString("data");
			String decrypted = CipherUtils.decrypt(data, controller.iv);
			obj = new JSONObject(decrypted);
			if (obj.getString("code").equals("1")) {
				callback.onResult(true);
			} else {
				callback.onResult(false);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			callback.onResult(false);
		}
	}
}
