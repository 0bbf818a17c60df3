/*
 * Handles the negative button of the cancel-order confirmation by only dismissing the dialog, so
 * no cancel request is sent.
 */
package com.selranix.tini_live.activity.order.buything;

import android.content.DialogInterface;

 class CancelDialogDismissListener implements DialogInterface.OnClickListener {
    final CancelOrderClickListener parent;

    CancelDialogDismissListener(CancelOrderClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
