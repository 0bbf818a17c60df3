/*
 * Opens WashCarOrderPayActivity for the order tagged on the tapped pay button, using request code
 * 9900. WashCarOrderActivity.onActivityResult can then mark the returned order as waiting.
 */
package com.selranix.tini_live.activity.order.washcar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.io.Serializable;

/**
 * 订单项的支付按钮的点击事件监听器
 * 
 */
class OrderPayClickListener implements View.OnClickListener {

	/**
	 * 洗车订单adapter
	 */
	final WashCarOrderAdapter adapter;

	OrderPayClickListener(WashCarOrderAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(this.adapter.context, WashCarOrderPayActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("CarWashOrderInfo",
				(Serializable) v.getTag());
		intent.putExtras(bundle);
		// The adapter's activity starts the screen, so the 9900 result returns to that activity's
		// onActivityResult.
		this.adapter.activity
				.startActivityForResult(intent, 9900);
	}
}
