/*
 * Opens the tracking screen for one order, passing the order as BuyThingOrderInfo and isLoad set
 * to true. It uses plain startActivity, so unlike the details and evaluation screens it gets no
 * result back.
 */
package com.selranix.tini_live.activity.order.buything;

import android.content.Intent;
import android.view.View;

import com.selranix.tini_live.entity.buyThings.BuyThingOrderInfo;

 class ExpressClickListener implements View.OnClickListener {
    final BuyThingsRecyclerViewAdapter adapter;
    final BuyThingOrderInfo orderInfo;

    ExpressClickListener(BuyThingsRecyclerViewAdapter adapter, BuyThingOrderInfo orderInfo) {
        this.adapter = adapter;
        this.orderInfo = orderInfo;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity, BuyThingExpActivity.class);
        intent.putExtra("isLoad", true);
        intent.putExtra("BuyThingOrderInfo", orderInfo);
        adapter.activity.startActivity(intent);
    }
}
