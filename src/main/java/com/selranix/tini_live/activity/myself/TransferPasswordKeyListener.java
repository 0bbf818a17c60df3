/*
 * Handles the back key in the payment-password dialog. The dialog is cancelled on key release, and
 * both the down and up events are consumed.
 */
package com.selranix.tini_live.activity.myself;

import android.content.DialogInterface;
import android.view.KeyEvent;

class TransferPasswordKeyListener implements DialogInterface.OnKeyListener {
    final TransferSubmitClickListener parent;

    TransferPasswordKeyListener(TransferSubmitClickListener parent) {
        this.parent = parent;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only the first event of a press matches; auto-repeated events from a held key return
        // false and get default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                parent.activity.messageDialog.cancel();
            }
            return true;
        }
        return false;
    }
}
