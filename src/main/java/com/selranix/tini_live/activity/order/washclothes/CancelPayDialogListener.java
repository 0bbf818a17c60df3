/*
 * Does the same two steps as the back-key confirm handler, but for PayBackKeyListener2. It
 * dismisses the clicked prompt, then cancels the message dialog held by that listener's activity.
 */
package com.selranix.tini_live.activity.order.washclothes;

import android.content.DialogInterface;

class CancelPayDialogListener implements DialogInterface.OnClickListener {
    final PayBackKeyListener2 parent;

    CancelPayDialogListener(PayBackKeyListener2 parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        parent.activity.messageDialog.cancel();
    }
}
