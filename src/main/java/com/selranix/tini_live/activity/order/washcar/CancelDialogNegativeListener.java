/*
 * Dialog handler for the "否" (no) button of the cancel-order confirmation built by
 * CancelOrderClickListener; it only dismisses the dialog and leaves the order unchanged.
 */
package com.selranix.tini_live.activity.order.washcar;

import android.content.DialogInterface;

class CancelDialogNegativeListener implements DialogInterface.OnClickListener {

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
	CancelDialogNegativeListener(CancelOrderClickListener cancelOwner) {
		this.cancelOwner = cancelOwner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
