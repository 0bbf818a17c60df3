/*
 * Handles the confirm button of the give-up-payment prompt. It closes that prompt, then cancels
 * the payment message dialog of the activity it reaches through the back-key listener.
 */
package com.selranix.tini_live.activity.order.washclothes;

import android.content.DialogInterface;

class CancelPayConfirmListener implements DialogInterface.OnClickListener {
    final PayBackKeyListener parent;

    CancelPayConfirmListener(PayBackKeyListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        parent.activity.messageDialog.cancel();
    }
}
