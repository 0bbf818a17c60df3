/*
 * Opens the order details screen for the tapped order, passing it as the OrderInfo extra. It
 * starts for a result with request code 9999, so the adapter's activity receives any result in its
 * onActivityResult.
 */
package com.selranix.tini_live.activity.order.buything;

import android.content.Intent;
import android.view.View;

import com.selranix.tini_live.entity.buyThings.BuyThingOrderInfo;

 class OrderInfoClickListener implements View.OnClickListener {
    final BuyThingsRecyclerViewAdapter adapter;
    final BuyThingOrderInfo orderInfo;

    OrderInfoClickListener(BuyThingsRecyclerViewAdapter adapter, BuyThingOrderInfo orderInfo) {
        this.adapter = adapter;
        this.orderInfo = orderInfo;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(adapter.activity, BuyThingsOrderInfoActivity.class);
        intent.putExtra("OrderInfo", orderInfo);
        adapter.activity.startActivityForResult(intent, 9999);
    }
}
