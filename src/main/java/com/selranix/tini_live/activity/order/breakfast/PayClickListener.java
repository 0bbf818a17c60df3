/*
 * Pay button on an unpaid row: it remembers the order and opens the pay-option dialog.
 */
package com.selranix.tini_live.activity.order.breakfast;

import android.view.View;

class PayClickListener implements View.OnClickListener {
	final BreakfastOrderAdapter adapter;
	String payMoney;
	String orderCode;

	public PayClickListener(BreakfastOrderAdapter adapter, 
			String payMoney, String orderCode) {
		this.adapter = adapter;
		this.payMoney = payMoney;
		this.orderCode = orderCode;
	}

	@Override
	public void onClick(View v) {
		// Stored before the dialog opens so onActivityResult can later find this order.
		adapter.selectedOrderCode = orderCode;
		adapter.activity.showButtonDialog(new PayDialogDismissListener(this), new PayOptionClickListener(this));
	}

}
