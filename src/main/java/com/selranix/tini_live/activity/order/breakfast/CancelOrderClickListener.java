/*
 * Opens a confirm dialog before cancelling an order: cancel only closes it, and confirm sends the
 * cancel request.
 */
package com.selranix.tini_live.activity.order.breakfast;

import android.view.View;

class CancelOrderClickListener implements View.OnClickListener {
	/**
	 * Read back by both dialog listeners to get the activity, user id and order code.
	 */
	final BreakfastOrderAdapter adapter;
	String userId;
	String orderCode;

	public CancelOrderClickListener(BreakfastOrderAdapter adapter, String userId,
			String orderCode) {
		this.adapter = adapter;
		this.userId = userId;
		this.orderCode = orderCode;
	}

	@Override
	public void onClick(View v) {
		adapter.activity.showDialogWithButtons("提示", "确定撤销订单？",
				"取消", new CancelOrderDialogListener(this), "确定",
				new CancelOrderConfirmListener(this));
	}
}
