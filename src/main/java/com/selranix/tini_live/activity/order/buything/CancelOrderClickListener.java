/*
 * Opens a yes/no confirmation for cancelling one order. The negative button only dismisses the
 * dialog, and the positive one sends the cancel request with the order code; the stored position
 * later lets the callback drop that row.
 */
package com.selranix.tini_live.activity.order.buything;

import android.view.View;

 class CancelOrderClickListener implements View.OnClickListener {
    final BuyThingsRecyclerViewAdapter adapter;
    final String orderCode;
    final int position;

    CancelOrderClickListener(BuyThingsRecyclerViewAdapter adapter, String orderCode, int position) {
        this.adapter = adapter;
        this.orderCode = orderCode;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.showDialogWithButtons("提示", "确认取消该订单？", "否", new CancelDialogDismissListener(this),
                "是", new CancelOrderDialogListener(this));
    }
}
