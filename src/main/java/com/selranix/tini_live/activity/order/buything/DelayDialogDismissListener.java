/*
 * Handles the negative button of the delay-receipt confirmation by only dismissing the dialog, so
 * no delay request is sent.
 */
package com.selranix.tini_live.activity.order.buything;

import android.content.DialogInterface;

 class DelayDialogDismissListener implements DialogInterface.OnClickListener {
    final DelayReceiptClickListener parent;

    DelayDialogDismissListener(DelayReceiptClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
