/*
 * Handles keys on the password dialog. Returning true consumes the key; returning false lets the
 * dialog apply its default handling.
 */
package com.selranix.tini_live.activity.freshVegetables;

import android.content.DialogInterface;
import android.view.KeyEvent;

class PayDialogKeyListener implements DialogInterface.OnKeyListener {
    final PayMethodClickListener parent;

    PayDialogKeyListener(PayMethodClickListener parent) {
        this.parent = parent;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        boolean result = true;
        // Back key returns from the password dialog to the pay method dialog
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            // Both the DOWN and UP events of a first back press are consumed, but the dialogs swap
            // only on UP, so one press swaps them once.
            if (event.getAction() == KeyEvent.ACTION_UP) {
                parent.callback.parent.activity.buttonDialog.show();
                parent.callback.parent.activity.messageDialog.cancel();
            }
        } else {
            // Other keys, and repeated back events from a held key, fall through to the dialog's
            // own handling.
            result = false;
        }
        return result;
    }
}
