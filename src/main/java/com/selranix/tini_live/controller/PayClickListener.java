/*
 * Confirm handler for the payment dialog. An empty password shows a toast and keeps the dialog.
 * Otherwise it sends the user id and the DES-encrypted password for server validation, and
 * PayResultCallback decides whether the prebuilt pay request is submitted.
 */
package com.selranix.tini_live.controller;

import android.view.View;

import com.selranix.tini_live.net.ToastUtil;
import com.selranix.tini_live.api.TiniBaseApi;
import com.selranix.tini_live.util.DesCipher;

import java.util.HashMap;
import java.util.Map;

class PayClickListener implements View.OnClickListener {
	final BankCardController controller;
	/**
	 * Holds the value pay passed as requestId; PayResultCallback forwards it to requestPay as the
	 * order id.
	 */
	final String payPassword;
	final Map params;
	final String amount;
	final String productName;

	PayClickListener(BankCardController controller, String payPassword,
			Map params, String amount, String productName) {
		this.controller = controller;
		this.payPassword = payPassword;
		this.params = params;
		this.amount = amount;
		this.productName = productName;
	}

	@Override
	public void onClick(View v) {
		// The password is read from the activity's messageDialog at click time, not when the
		// dialog was shown.
		if (controller.activity.messageDialog.getPassword().equals("")) {
			ToastUtil.showToast(controller.activity, "");
		} else {
			HashMap<String, Object> passwordMap = new HashMap<String, Object>();
			passwordMap.put("", controller.user.getId());
			passwordMap.put("strPayPassword", DesCipher.encryptDes(
					controller.activity.messageDialog.getPassword(), DesCipher.KEY));
			TiniBaseApi.yiPayPayAfterVidatePassword(passwordMap,
					new PayResultCallback(this));
		}
	}
}
