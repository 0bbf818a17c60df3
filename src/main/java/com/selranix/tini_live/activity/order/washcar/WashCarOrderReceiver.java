/*
 * Updates the wash-car order list in place when a payment or review broadcast arrives. It finds
 * the first order whose number matches, changes its state or its review flag, and redraws the
 * list.
 */
package com.selranix.tini_live.activity.order.washcar;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.selranix.tini_live.entity.car.CarWashOrderInfo;

import java.util.List;

/**
 * 洗车订单支付及评价完成的广播接受器: 支付成功的订单标为已付款, 已评价的订单标为已完成
 */
class WashCarOrderReceiver extends BroadcastReceiver {
	final WashCarOrderActivity activity;

	WashCarOrderReceiver(WashCarOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Any action other than the pay action is taken as a review. The pay action carries the
		// number as "Code", the others as "OrderNumber".
		boolean paid = "com.selranix.tini_live.wash.car.pay".equals(intent.getAction());
		String code = intent.getStringExtra(paid ? "Code" : "OrderNumber");
		// Nothing happens until the list has an adapter, or when the extra is missing.
		if (activity.adapter == null || code == null) {
			return;
		}
		List<CarWashOrderInfo> orders = activity.adapter.getOrders();
		for (CarWashOrderInfo order : orders) {
			if (code.equals(order.getOrderNumber())) {
				if (paid) {
					order.setOrderState("1002");
				} else {
					order.setIfPingJia("True");
				}
				break;
			}
		}
		// The list is redrawn even when no order matched.
		activity.adapter.notifyDataSetChanged();
	}
}
