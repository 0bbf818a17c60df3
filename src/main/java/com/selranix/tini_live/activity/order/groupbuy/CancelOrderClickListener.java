/*
 * Handles a row's cancel button by showing a confirmation dialog that asks whether to cancel the
 * order; both of its button listeners reach this object to read the order number captured when the
 * row was bound.
 */
package com.selranix.tini_live.activity.order.groupbuy;

import android.view.View;

class CancelOrderClickListener implements View.OnClickListener {

    final GroupBuyOrderAdapter adapter;
    String orderNum;

    public CancelOrderClickListener(GroupBuyOrderAdapter adapter, String orderNum) {
        super();
        this.adapter = adapter;
        this.orderNum = orderNum;
    }

    @Override
    public void onClick(View v) {

        adapter.activity.showDialogWithButtons("提示", "确定撤销订单？", "取消",new CancelDialogNegativeListener(this),"确定", new CancelDialogPositiveListener(this));
    }
}
