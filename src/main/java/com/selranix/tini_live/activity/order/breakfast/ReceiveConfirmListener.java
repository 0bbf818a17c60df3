/*
 * Confirm button of the receive dialog: it sends the user id and order code to LogCabinApi and
 * hands the reply to ReceiveCallback.
 */
package com.selranix.tini_live.activity.order.breakfast;

import android.content.DialogInterface;

import com.selranix.tini_live.api.LogCabinApi;

import java.util.HashMap;

class ReceiveConfirmListener implements DialogInterface.OnClickListener {
	final ReceiveClickListener listener;

	ReceiveConfirmListener(ReceiveClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		// userId is already a string, so it goes out unchanged.
		params.put("intCid", listener.userId);
		params.put("strOrderNum", listener.orderCode);
		
		LogCabinApi.confirmBreakfastOrder(params, new ReceiveCallback(this));
	}
}
