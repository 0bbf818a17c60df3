/*
 * Receive button on a collectable row; it asks for confirmation before telling the server.
 */
package com.selranix.tini_live.activity.order.breakfast;

import android.view.View;

class ReceiveClickListener implements View.OnClickListener {
	final BreakfastOrderAdapter adapter;
	String userId;
	String orderCode;

	public ReceiveClickListener(BreakfastOrderAdapter adapter, String userId, String orderCode) {
		this.adapter = adapter;
		this.userId = userId;
		this.orderCode = orderCode;
	}

	@Override
	public void onClick(View v) {
		adapter.activity.showDialogWithButtons("提示", "确定已接收早餐？",
				"取消", new ReceiveDialogCancelListener(this), "确定",
				new ReceiveConfirmListener(this));
	}
}
