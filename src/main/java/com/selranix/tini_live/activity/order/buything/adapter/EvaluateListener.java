/*
 * Callback through which the evaluation adapter and its row listeners hand the host the shared
 * list of evaluation orders.
 */
package com.selranix.tini_live.activity.order.buything.adapter;

import com.selranix.tini_live.entity.order.EvaluateOrder;

import java.util.List;

public interface EvaluateListener {
	// 继续添加评论订单
	void onOrdersAdded(List<EvaluateOrder> orders);

	// 更新评论订单
	void onOrdersUpdated(List<EvaluateOrder> orders);
}
