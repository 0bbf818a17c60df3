/*
 * Asks in a yes/no dialog whether to delay one order's receipt time. "No" only dismisses the
 * dialog, and "yes" sends the delay request built from the stored order; no row position is kept
 * because the list never changes.
 */
package com.selranix.tini_live.activity.order.buything;

import android.view.View;

import com.selranix.tini_live.entity.buyThings.BuyThingOrderInfo;

 class DelayReceiptClickListener implements View.OnClickListener {
    final BuyThingsRecyclerViewAdapter adapter;
    final BuyThingOrderInfo orderInfo;

    DelayReceiptClickListener(BuyThingsRecyclerViewAdapter adapter, BuyThingOrderInfo orderInfo) {
        this.adapter = adapter;
        this.orderInfo = orderInfo;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.showDialogWithButtons("提示", "延迟该订单的收货时间？", "否", new DelayDialogDismissListener(this),
                "是", new DelayReceiptDialogListener(this));
    }
}
