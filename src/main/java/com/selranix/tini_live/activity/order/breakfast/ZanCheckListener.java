/*
 * Sends a like for a received order when its checkbox becomes checked.
 */
package com.selranix.tini_live.activity.order.breakfast;

import android.widget.CompoundButton;

import com.selranix.tini_live.api.LogCabinApi;

import java.util.HashMap;

class ZanCheckListener implements CompoundButton.OnCheckedChangeListener {
	final BreakfastOrderAdapter adapter;
	private String userId;
	private String orderCode;
	/**
	 * Passed as "true" by the adapter and sent as IfZan.
	 */
	private String zanValue;
	/**
	 * Row index at bind time, used by ZanCallback to update orders and zanStates.
	 */
	int position;

	public ZanCheckListener(BreakfastOrderAdapter adapter, String userId, 
			String orderCode, String zanValue, int position) {
		this.adapter = adapter;
		this.userId = userId;
		this.orderCode = orderCode;
		this.zanValue = zanValue;
		this.position = position;
	}

	@Override
	public void onCheckedChanged(final CompoundButton buttonView,
			boolean isChecked) {
		// Unchecking sends nothing; only a change to checked starts a request.
		if (isChecked) {
			HashMap<String, Object> params = new HashMap<String, Object>();
			params.put("intCid", userId);
			params.put("strOrderNum", orderCode);
			params.put("IfZan", zanValue);
			
			LogCabinApi.addBreakfastOrderDetails(params,
					new ZanCallback(this, buttonView));
		}
	}
}
