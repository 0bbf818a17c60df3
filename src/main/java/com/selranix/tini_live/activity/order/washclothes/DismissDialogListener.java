/*
 * Handles the decline button of the give-up-payment prompt shown by PayBackKeyListener. It only
 * closes that prompt and leaves the payment dialog open.
 */
package com.selranix.tini_live.activity.order.washclothes;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final PayBackKeyListener parent;

    DismissDialogListener(PayBackKeyListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
