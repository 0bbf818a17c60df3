/*
 * Handles the positive button of the delay dialog. Unlike the cancel and receipt requests, it
 * sends the order's numeric id under intOrderId, not its code number.
 */
package com.selranix.tini_live.activity.order.buything;

import android.content.DialogInterface;

import com.selranix.tini_live.api.SalesApi;

import java.util.HashMap;

 class DelayReceiptDialogListener implements DialogInterface.OnClickListener {
    final DelayReceiptClickListener parent;

    DelayReceiptDialogListener(DelayReceiptClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("intOrderId", parent.orderInfo.getCodeId());
        SalesApi.addLongTimes(map, new DelayReceiptCallback(this));
    }
}
