/*
 * Opens WashCarOrderDetailActivity for the order stored as the tapped view's tag, and passes it as
 * a Serializable under the "CarWashOrderInfo" extra.
 */
package com.selranix.tini_live.activity.order.washcar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.selranix.tini_live.activity.washcar.WashCarOrderDetailActivity;

import java.io.Serializable;

/**
 * 订单项的订单详情按钮的点击事件监听器
 * 
 */
class OrderDetailClickListener implements View.OnClickListener {

	/**
	 * 洗车订单adapter
	 */
	final WashCarOrderAdapter adapter;

	OrderDetailClickListener(WashCarOrderAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(this.adapter.context,
				WashCarOrderDetailActivity.class);
		Bundle bundle = new Bundle();
		// The adapter tags the process button with its CarWashOrderInfo in each state that makes
		// that button visible.
		bundle.putSerializable("CarWashOrderInfo", (Serializable) v.getTag());
		intent.putExtras(bundle);
		this.adapter.context.startActivity(intent);
	}

}
