/*
 * Handles the positive button of the receipt dialog. It sends the order's code number under the
 * key strCode, not strCodeNum as the cancel request uses, and hands this listener to the callback.
 */
package com.selranix.tini_live.activity.order.buything;

import android.content.DialogInterface;

import com.selranix.tini_live.api.SalesApi;

import java.util.HashMap;

 class ConfirmReceiptDialogListener implements DialogInterface.OnClickListener {
    final ConfirmReceiptClickListener parent;

    ConfirmReceiptDialogListener(ConfirmReceiptClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("strCode", parent.orderInfo.getCodeNum());
        SalesApi.confirmOrders(map, new ConfirmReceiptCallback(this));
    }
}
