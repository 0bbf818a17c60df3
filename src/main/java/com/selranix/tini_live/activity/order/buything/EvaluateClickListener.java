/*
 * Opens the evaluation screen for one order and passes the order as the OrderInfo extra, so it
 * must be Serializable or Parcelable. It starts for a result with request code 1001, which differs
 * from the 9999 used when opening order details.
 */
package com.selranix.tini_live.activity.order.buything;

import android.content.Intent;
import android.view.View;

import com.selranix.tini_live.entity.buyThings.BuyThingOrderInfo;

 class EvaluateClickListener implements View.OnClickListener {
    final BuyThingsRecyclerViewAdapter adapter;
    final BuyThingOrderInfo orderInfo;

    EvaluateClickListener(BuyThingsRecyclerViewAdapter adapter, BuyThingOrderInfo orderInfo) {
        this.adapter = adapter;
        this.orderInfo = orderInfo;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity, CustomerEvaluateAct.class);
        intent.putExtra("OrderInfo", orderInfo);
        adapter.activity.startActivityForResult(intent, 1001);
    }
}
