/*
 * Posts the receipt confirmation for the stored user id and order code, passing itself to
 * ReceiveCallback so the reply can locate the adapter and the order to relabel.
 */
package com.selranix.tini_live.activity.order.vegetables;

import android.content.DialogInterface;

import com.selranix.tini_live.api.LogCabinApi;

import java.util.HashMap;

class ReceiveConfirmListener implements DialogInterface.OnClickListener {
	final ReceiveOrderClickListener parent;

	ReceiveConfirmListener(ReceiveOrderClickListener l) {
		parent = l;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("intCid", parent.userId);
		params.put("strOrderNum", parent.orderCode);
		LogCabinApi.confirmVegtablesOrder(params, new ReceiveCallback(this));
	}
}
