/*
 * Closes the confirmation dialog and posts the cancel request with the stored user id and order
 * code, passing itself to CancelOrderCallback so the reply can find the adapter and the order.
 */
package com.selranix.tini_live.activity.order.vegetables;

import android.content.DialogInterface;

import com.selranix.tini_live.api.LogCabinApi;

import java.util.HashMap;

class CancelOrderConfirmListener implements DialogInterface.OnClickListener {
	final CancelOrderClickListener parent;

	CancelOrderConfirmListener(CancelOrderClickListener l) {
		parent = l;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("intCid", parent.userId);
		params.put("strOrderNum", parent.orderCode);
		LogCabinApi.returnVegtablesOrder(params, new CancelOrderCallback(this));
	}
}
