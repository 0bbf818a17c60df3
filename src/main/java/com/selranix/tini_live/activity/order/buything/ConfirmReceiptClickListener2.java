/*
 * Dialog button handler that sends the confirm-receipt request for the current order, keyed by its
 * code number under "strCode", and leaves the reply to ConfirmReceiptCallback2.
 */
package com.selranix.tini_live.activity.order.buything;

import android.content.DialogInterface;

import com.selranix.tini_live.api.SalesApi;

import java.util.HashMap;

class ConfirmReceiptClickListener2 implements DialogInterface.OnClickListener {

    final BuyThingsOrderInfoActivity activity;

    ConfirmReceiptClickListener2(BuyThingsOrderInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // The which argument is ignored, so any button this listener is attached to sends the
        // request.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("strCode", activity.orderInfo.getCodeNum());

        SalesApi.confirmOrders(params, new ConfirmReceiptCallback2(this));
    }
}
