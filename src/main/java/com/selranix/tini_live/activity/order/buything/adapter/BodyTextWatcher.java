/*
 * Copies the comment box text into the bound order and into the adapter's list entry for the same
 * product, then reports the list.
 */
package com.selranix.tini_live.activity.order.buything.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import com.selranix.tini_live.entity.order.EvaluateOrder;

/**
 * 评论文本框变化监听
 */
class BodyTextWatcher implements TextWatcher {

	final EvaluateAdapter adapter;
	final EvaluateOrder order;

	BodyTextWatcher(EvaluateAdapter adapter, EvaluateOrder order) {
		this.adapter = adapter;
		this.order = order;
	}

	@Override
	public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
	}

	@Override
	public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
			int arg3) {
	}

	@Override
	public void afterTextChanged(Editable arg0) {
		// Empty text is replaced by a fixed default body, so the body is never left empty.
		if (arg0.toString().equals("")) {
			order.setBody("宝贝不错");
		} else {
			order.setBody(arg0.toString());
		}
		for (int i = 0; i < adapter.evaluateOrders.size(); i++) {
			if (order.getProductid() == adapter.evaluateOrders.get(i).getProductid()) {
				// The list entry takes the body from the bound order, so it receives the default
				// text as well.
				adapter.evaluateOrders.get(i).setBody(order.getBody());
				adapter.listener.onOrdersUpdated(adapter.evaluateOrders);
			}
		}
	}
}
