/*
 * Writes a change on the shipping-speed RatingBar into the shared evaluation list and reports the
 * updated list.
 */
package com.selranix.tini_live.activity.order.buything.adapter;

import android.widget.RatingBar;

import com.selranix.tini_live.entity.order.EvaluateOrder;

/**
 * 发货速度RatingBar评分监听
 */
class SpeedRatingListener implements RatingBar.OnRatingBarChangeListener {

	final EvaluateAdapter adapter;
	final EvaluateOrder order;

	SpeedRatingListener(EvaluateAdapter adapter, EvaluateOrder order) {
		this.adapter = adapter;
		this.order = order;
	}

	@Override
	public void onRatingChanged(RatingBar ratingBar, float rating,
			boolean fromUser) {
		// Looks up the entry by product id, since the bound order may not be the listed object; 5
		// stars is stored as 100.
		for (int j = 0; j < adapter.evaluateOrders.size(); j++) {
			if (order.getProductid() == adapter.evaluateOrders.get(j).getProductid()) {
				adapter.evaluateOrders.get(j).setSpeed(
						(int) (ratingBar.getRating() * 20));
				adapter.listener.onOrdersUpdated(adapter.evaluateOrders);
			}
		}
	}
}
