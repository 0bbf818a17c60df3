/*
 * Dialog handler for the "是" (yes) button of the cancel-order confirmation. It sends the owning
 * listener's order number as "strOrderNum" to TiniApi.deleteCarOrder, and passes that owner as the
 * ResultListener with its request code, so the owner's progress, result and failure callbacks
 * handle the response.
 */
package com.selranix.tini_live.activity.order.washcar;

import android.content.DialogInterface;

import com.selranix.tini_live.api.TiniApi;

import java.util.HashMap;

class CancelDialogPositiveListener implements DialogInterface.OnClickListener {

	/**
	 * 所属的订单取消监听器
	 */
	final CancelOrderClickListener cancelOwner;

	/**
	 * 初始化构造方法
	 * 
	 * @param cancelOwner
	 *            所属的订单取消监听器
	 */
	CancelDialogPositiveListener(CancelOrderClickListener cancelOwner) {
		this.cancelOwner = cancelOwner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("strOrderNum", this.cancelOwner.orderNumber);
		TiniApi.deleteCarOrder(this.cancelOwner.adapter.context, params,
				this.cancelOwner, this.cancelOwner.requestCode);
	}

}
