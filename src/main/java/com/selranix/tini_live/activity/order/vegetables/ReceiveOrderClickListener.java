/*
 * Asks the user to confirm that the vegetables were received before anything is sent; the user id
 * and order code kept here are read later by ReceiveConfirmListener.
 */
package com.selranix.tini_live.activity.order.vegetables;

import android.view.View;

class ReceiveOrderClickListener implements View.OnClickListener {
    final VegetablesOrderAdapter adapter;
    String orderCode;
    String userId;

    public ReceiveOrderClickListener(VegetablesOrderAdapter adapter, String userId, String orderCode) {
        this.adapter = adapter;
        this.userId = userId;
        this.orderCode = orderCode;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.showDialogWithButtons("提示", "确定已接收净菜？", "取消",
                new ReceiveCancelListener(this), "确定", new ReceiveConfirmListener(this));
    }

}
