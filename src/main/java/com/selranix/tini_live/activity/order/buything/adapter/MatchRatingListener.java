/*
 * Writes a change on the description-match RatingBar into the shared evaluation list and reports
 * the updated list.
 */
package com.selranix.tini_live.activity.order.buything.adapter;

import android.widget.RatingBar;

import com.selranix.tini_live.entity.order.EvaluateOrder;

/**
 * 宝贝与描述相符RatingBar评分监听
 */
class MatchRatingListener implements RatingBar.OnRatingBarChangeListener {

	final EvaluateAdapter adapter;
	final EvaluateOrder order;

	MatchRatingListener(EvaluateAdapter adapter, EvaluateOrder order) {
		this.adapter = adapter;
		this.order = order;
	}

	@Override
	public void onRatingChanged(RatingBar ratingBar, float rating,
			boolean fromUser) {
		// Looks up the entry by product id, since the bound order may not be the listed object; 3
		// stars is stored as 60.
		for (int j = 0; j < adapter.evaluateOrders.size(); j++) {
			if (order.getProductid() == adapter.evaluateOrders.get(j).getProductid()) {
				adapter.evaluateOrders.get(j).setMatch(
						(int) (ratingBar.getRating() * 20));
				adapter.listener.onOrdersUpdated(adapter.evaluateOrders);
			}
		}
	}
}
