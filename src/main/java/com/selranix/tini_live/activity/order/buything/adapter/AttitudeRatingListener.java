/*
 * Writes a change on the service-attitude RatingBar into the adapter's shared evaluation list and
 * reports the updated list.
 */
package com.selranix.tini_live.activity.order.buything.adapter;

import android.widget.RatingBar;

import com.selranix.tini_live.entity.order.EvaluateOrder;

/**
 * 服务态度RatingBar评分监听
 */
class AttitudeRatingListener implements RatingBar.OnRatingBarChangeListener {

	final EvaluateAdapter adapter;
	final EvaluateOrder order;

	AttitudeRatingListener(EvaluateAdapter adapter, EvaluateOrder order) {
		this.adapter = adapter;
		this.order = order;
	}

	@Override
	public void onRatingChanged(RatingBar ratingBar, float rating,
			boolean fromUser) {
		// Matches by product id rather than by object, since the bound order may not be the listed
		// entry; a rating of 4.5 is stored as 90.
		for (int j = 0; j < adapter.evaluateOrders.size(); j++) {
			if (order.getProductid() == adapter.evaluateOrders.get(j).getProductid()) {
				adapter.evaluateOrders.get(j).setAttitude(
						(int) (ratingBar.getRating() * 20));
				adapter.listener.onOrdersUpdated(adapter.evaluateOrders);
			}
		}
	}

}
