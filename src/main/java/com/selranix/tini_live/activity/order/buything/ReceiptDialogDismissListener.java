/*
 * Handles the negative button of the receipt confirmation by only dismissing the dialog, so no
 * confirmation request is sent.
 */
package com.selranix.tini_live.activity.order.buything;

import android.content.DialogInterface;

 class ReceiptDialogDismissListener implements DialogInterface.OnClickListener {
    final ConfirmReceiptClickListener parent;

    ReceiptDialogDismissListener(ConfirmReceiptClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
