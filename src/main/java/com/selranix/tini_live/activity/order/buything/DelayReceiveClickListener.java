/*
 * Dialog button handler that asks the server, through SalesApi.addLongTimes, to extend the receipt
 * time for the current order, and reports back through DelayReceiveCallback.
 */
package com.selranix.tini_live.activity.order.buything;

import android.content.DialogInterface;

import com.selranix.tini_live.api.SalesApi;

import java.util.HashMap;

class DelayReceiveClickListener implements DialogInterface.OnClickListener {

    final BuyThingsOrderInfoActivity activity;

    DelayReceiveClickListener(BuyThingsOrderInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        HashMap<String, Object> params = new HashMap<String, Object>();
        // This request keys the order by getCodeId under "intOrderId", not by the code number that
        // the confirm request sends.
        params.put("intOrderId", activity.orderInfo.getCodeId());

        SalesApi.addLongTimes(params, new DelayReceiveCallback(this));
    }
}
