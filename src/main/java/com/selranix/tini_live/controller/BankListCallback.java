/*
 * Handles the bind-card query reply. A network failure shows a toast and reports null. Otherwise
 * the data field is decrypted with the controller's iv; code "1" sends the bindcardlist entry
 * through BankListParser and reports the list, and any other code shows a toast and reports null.
 */
package com.selranix.tini_live.controller;

import com.squareup.okhttp.Request;
import com.selranix.tini_live.entity.YiBaoBankInfo;
import com.selranix.tini_live.net.ToastUtil;
import com.selranix.tini_live.util.HttpCallback;
import com.selranix.tini_live.util.crypto.CipherUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class BankListCallback extends HttpCallback<String> {

	final BankCardController controller;
	final ResultCallback callback;

	BankListCallback(BankCardController controller, ResultCallback callback) {
		this.controller = controller;
		this.callback = callback;

	}

	@Override
	public void onFailure(Request request, Exception e) {
		ToastUtil.showToast(controller.activity, "");
		callback.onResult(null);
	}

	@Override
	public void onSuccess(String res) {
		JSONObject obj = null;
		try {
			String data = new JSONObject(res).getString("data");
			String decrypted = CipherUtils.decrypt(data, controller.iv);
			obj = new JSONObject(decrypted);
			if (obj.getString("code").equals("1")) {
				String listStr = obj.getString("bindcardlist");
				List<YiBaoBankInfo> bindList = new BankListParser(this)
						.parse(listStr);
				callback.onResult(bindList);
			} else {
				ToastUtil.showToast(controller.activity, "银行卡列表失败");
				callback.onResult(null);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
