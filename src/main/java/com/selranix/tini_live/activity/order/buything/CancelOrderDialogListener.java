/*
 * Runs when the cancel is confirmed. It builds a one-entry parameter map that puts the order code
 * under strCodeNum, then starts the cancel request; the callback reaches the adapter back through
 * this listener.
 */
package com.selranix.tini_live.activity.order.buything;

import android.content.DialogInterface;

import com.selranix.tini_live.api.SalesApi;

import java.util.HashMap;

 class CancelOrderDialogListener implements DialogInterface.OnClickListener {
    final CancelOrderClickListener parent;

    CancelOrderDialogListener(CancelOrderClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("strCodeNum", parent.orderCode);
        SalesApi.cancelOrders(map, new CancelOrderCallback(this));
    }
}
