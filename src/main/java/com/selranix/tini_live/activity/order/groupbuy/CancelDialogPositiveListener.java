/*
 * Handles the confirm button of the cancel-order dialog by closing it, then asking the server to
 * return the order that the owning CancelOrderClickListener holds for its row.
 */
package com.selranix.tini_live.activity.order.groupbuy;

import android.content.DialogInterface;

import com.selranix.tini_live.api.TiniOperateApi;

import java.util.HashMap;

class CancelDialogPositiveListener implements DialogInterface.OnClickListener {

    final CancelOrderClickListener cancelListener;

    CancelDialogPositiveListener(CancelOrderClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        // The row's order number goes under the key strOrderNum, and the reply goes to
        // CancelGroupBuyCallback, which is given this listener.
        HashMap<String, Object> params=new HashMap<String, Object>();
        params.put("strOrderNum", cancelListener.orderNum);
        TiniOperateApi.returnAGroupOrder(params, new CancelGroupBuyCallback(this));
    }
}
