/*
 * Handles the password check. A progress dialog is shown from onStart until onFinish. On success
 * the result string decides: 1000 submits the prebuilt pay request through requestPay, 1001 shows
 * a toast, and 1002 shows a dialog whose confirm button opens account creation. Other codes do
 * nothing, and failures show the server message.
 */
package com.selranix.tini_live.controller;

import com.selranix.tini_live.entity.WebServiceResultEntity;
import com.selranix.tini_live.net.EntityCallback;
import com.selranix.tini_live.net.ToastUtil;

class PayResultCallback extends EntityCallback<String> {

	final PayClickListener clickListener;

	PayResultCallback(PayClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void onStart() {
		clickListener.controller.activity.showProgressDialog("");
	}

	@Override
	public void onSuccess(WebServiceResultEntity resultEntity) {
		// The result must be a non-null String, or the cast or equals throws.
		String result = (String) resultEntity.getResult();
		if (result.equals("1000")) {
			clickListener.controller.requestPay(clickListener.payPassword,
					clickListener.params, clickListener.amount,
					clickListener.productName);
		} else if (result.equals("1001")) {
			ToastUtil.showToast(clickListener.controller.activity, "");
		} else if (result.equals("1002")) {
			clickListener.controller.activity.showDialog("", "您没有设置支付密码,请先创建！",
					"", new CreateAccountDialogListener(this));
		}

	}

	@Override
	public void onFailure(String strMsg) {
		ToastUtil.showToast(clickListener.controller.activity, strMsg);
	}

	@Override
	public void onFinish() {
		clickListener.controller.activity.dismissProgressDialog();
	}
}
