/*
 * Closes the receipt-confirmation dialog when its negative button is pressed, sending nothing and
 * leaving the order unchanged.
 */
package com.selranix.tini_live.activity.order.vegetables;

import android.content.DialogInterface;

class ReceiveCancelListener implements DialogInterface.OnClickListener {
    final ReceiveOrderClickListener parent;

    ReceiveCancelListener(ReceiveOrderClickListener l) {
        parent = l;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
