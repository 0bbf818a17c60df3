/*
 * Handles the "yes" button of the refund prompt. It builds the request parameters and calls
 * WashClothingApi.returnWashClothingOrder, and RefundCallback handles the reply and updates the
 * adapter.
 */
package com.selranix.tini_live.activity.order.washclothes;

import android.content.DialogInterface;

import com.selranix.tini_live.api.WashClothingApi;

import java.util.HashMap;

class RefundConfirmListener implements DialogInterface.OnClickListener {
    final RefundClickListener parent;
    final String tag;

    RefundConfirmListener(RefundClickListener parent, String tag) {
        this.parent = parent;
        this.tag = tag;
	}

    @Override
    public void onClick(DialogInterface dialog, int which) {
        HashMap<String, Object> params = new HashMap<>();
        // intCid is filled from the adapter's orderType field. strOrderNum is the order number
        // that RefundClickListener read from the row's tag.
        params.put("intCid", parent.adapter.orderType);
        params.put("strOrderNum", tag);

        WashClothingApi.returnWashClothingOrder(params, new RefundCallback(this));
	}
}
