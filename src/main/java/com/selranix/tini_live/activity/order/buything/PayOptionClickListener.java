/*
 * Runs after the user picks a payment option in the activity's button dialog. Index 0 opens the
 * pay-password dialog wired to PayPasswordClickListener and PayDialogKeyListener2. Index 1 asks
 * the server for an external payment id and hands the reply to WebServicePayCallback. payAmount
 * and orderCode are fixed at construction, and those helpers read them through parent.
 */
package com.selranix.tini_live.activity.order.buything;

import android.view.View;

import com.selranix.tini_live.api.TiniSalesApi;

import java.util.HashMap;

class PayOptionClickListener implements View.OnClickListener {

    final BuyThingsOrderInfoActivity activity;
    final String payAmount;
    final String orderCode;

    PayOptionClickListener(BuyThingsOrderInfoActivity activity,
            String payAmount, String orderCode) {
        this.activity = activity;
        this.payAmount = payAmount;
        this.orderCode = orderCode;
    }

    @Override
    public void onClick(View v) {

        activity.buttonDialog.cancel();

        // The selected index is read after the dialog is cancelled; any value other than 0 or 1
        // matches no case, and nothing further happens.
        int which = activity.buttonDialog.initViews().getSelectedIndex();

        switch (which) {
            case 0:
                // pay with the account's pay password
                activity.showMessageDialog("" + payAmount,
                        new PayPasswordClickListener(this), new PayDialogKeyListener2(this));
                break;
            case 1:
                // pay through the external payment service
                HashMap<String, Object> params = new HashMap<String, Object>();
                params.put("ActionType", "1001");
                params.put("OrderType", "1003");
                params.put("OrderCode", orderCode);

                TiniSalesApi.getRequestOtherId(params, new WebServicePayCallback(this));
                break;
        }
    }
}
