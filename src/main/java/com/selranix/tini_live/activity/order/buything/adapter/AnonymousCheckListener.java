/*
 * Sets the IFHidden flag of the checked row's product in the adapter's evaluateOrders to match the
 * check box, then reports the list through the adapter's listener.
 */
package com.selranix.tini_live.activity.order.buything.adapter;

import android.widget.CompoundButton;

import com.selranix.tini_live.entity.order.EvaluateOrder;

/**
 * 匿名评价CheckBox监听
 */
class AnonymousCheckListener implements CompoundButton.OnCheckedChangeListener {

	final EvaluateAdapter adapter;
	final EvaluateOrder order;

	AnonymousCheckListener(EvaluateAdapter adapter, EvaluateOrder order) {
		this.adapter = adapter;
		this.order = order;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		for (int j = 0; j < adapter.evaluateOrders.size(); j++) {
			// Every entry with the same product id is updated, and the listener is called once for
			// each match.
			if (order.getProductid() == adapter.evaluateOrders.get(j).getProductid()) {
				adapter.evaluateOrders.get(j).setIFHidden(isChecked);
				adapter.listener.onOrdersUpdated(adapter.evaluateOrders);
			}
		}
	}
}
