/*
 * Dialog button handler on the order detail screen. On click it sends a cancel request for the
 * activity's current order, identified by its code number, and hands the reply to
 * CancelOrderCallback2.
 */
package com.selranix.tini_live.activity.order.buything;

import android.content.DialogInterface;

import com.selranix.tini_live.api.SalesApi;

import java.util.HashMap;

/**
 * 删除订单按钮的监听器
 */
class DeleteOrderClickListener implements DialogInterface.OnClickListener {

    final BuyThingsOrderInfoActivity activity;

    DeleteOrderClickListener(BuyThingsOrderInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        // 条用取消订单接口
        HashMap<String, Object> params = new HashMap<>();
        params.put("strCodeNum", activity.orderInfo.getCodeNum());
        SalesApi.cancelOrders(params, new CancelOrderCallback2(DeleteOrderClickListener.this));
    }
}
