/*
 * Handles the negative button of the cancel-order confirmation by only closing the dialog, so no
 * cancel request is sent and the order stays as it was.
 */
package com.selranix.tini_live.activity.order.groupbuy;

import android.content.DialogInterface;

class CancelDialogNegativeListener implements DialogInterface.OnClickListener {
    final CancelOrderClickListener cancelListener;

    CancelDialogNegativeListener(CancelOrderClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
