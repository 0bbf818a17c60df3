/*
 * Handles the pay button on a row of MyOrderRecyclerViewAdapter. It sends the MyOrder taken from
 * the view's tag as the serializable "DryCleanOrder" extra and starts LaundryOrderPayActivity from
 * the adapter's context.
 */
package com.selranix.tini_live.activity.order.washclothes;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.selranix.tini_live.entity.order.MyOrder;

public class PayOrderListener implements View.OnClickListener {
    final MyOrderRecyclerViewAdapter adapter;

    public PayOrderListener(MyOrderRecyclerViewAdapter adapter) {
        this.adapter = adapter;
	}
	
	public void onClick(View v) {
        MyOrder order = (MyOrder) v.getTag();

		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putSerializable("DryCleanOrder", order);
		intent.putExtras(bundle);
        intent.setClass(adapter.context, LaundryOrderPayActivity.class);
        adapter.context.startActivity(intent);
	}
}
