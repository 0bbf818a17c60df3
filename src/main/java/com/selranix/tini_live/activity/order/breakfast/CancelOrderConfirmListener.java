/*
 * Runs when the cancel dialog is confirmed: it closes the dialog and asks the server to cancel the
 * order.
 */
package com.selranix.tini_live.activity.order.breakfast;

import android.content.DialogInterface;

import com.selranix.tini_live.api.LogCabinApi;

import java.util.HashMap;

class CancelOrderConfirmListener implements DialogInterface.OnClickListener {
	final CancelOrderClickListener listener;

	CancelOrderConfirmListener(CancelOrderClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		
		HashMap<String, Object> params = new HashMap<String, Object>();
		// userId is already a string here, so it goes out unchanged; the response is handled by
		// CancelOrderCallback.
		params.put("intCid", listener.userId);
		params.put("strOrderNum", listener.orderCode);
		
		LogCabinApi.returnBreakfastOrder(params, new CancelOrderCallback(this));
	}
}
