/*
 * Asks the user to confirm cancelling one order, then lets the confirm or dismiss listener act;
 * the user id and order code stored here are what the confirm listener sends.
 */
package com.selranix.tini_live.activity.order.vegetables;

import android.view.View;

class CancelOrderClickListener implements View.OnClickListener {
    final VegetablesOrderAdapter adapter;
    String orderCode;
    String userId;

    public CancelOrderClickListener(VegetablesOrderAdapter adapterc, String userId, String orderCode) {
        this.adapter = adapterc;
        this.userId = userId;
        this.orderCode = orderCode;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.showDialogWithButtons("提示", "确定撤销订单？", "取消",
                new CancelOrderDismissListener(this), "确定", new CancelOrderConfirmListener(this));
    }
}
