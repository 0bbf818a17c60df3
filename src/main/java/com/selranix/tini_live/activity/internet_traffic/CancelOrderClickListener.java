/*
 * Cancel action for the payment-choice dialog opened after an order is created; it only closes
 * that dialog on the purchase screen.
 */
package com.selranix.tini_live.activity.internet_traffic;

import android.view.View;

class CancelOrderClickListener implements View.OnClickListener {
    final PurchaseOrderCallback orderCallback;

    CancelOrderClickListener(PurchaseOrderCallback orderCallback) {
        this.orderCallback = orderCallback;
    }

    @Override
    public void onClick(View v) {
        orderCallback.itemClickListener.activity.buttonDialog.cancel();
    }
}
