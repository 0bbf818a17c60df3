/*
 * Makes the back key in the password dialog step back to the payment-choice dialog instead of
 * ending the flow. It reopens buttonDialog and cancels the password dialog.
 */
package com.selranix.tini_live.activity.buythings;

import android.content.DialogInterface;
import android.view.KeyEvent;

class PasswordDialogKeyListener implements DialogInterface.OnKeyListener {

    final PayClickListener parent;

    PasswordDialogKeyListener(PayClickListener payListener) {
        parent = payListener;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // A first back press is consumed on both its down and up events, but only the up event
        // acts. Repeats and any other key return false and fall through to default handling.
        boolean isHandled = true;

        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                parent.activity.buttonDialog.show();
                parent.activity.messageDialog.cancel();
            }
        } else {
            isHandled = false;
        }

        return isHandled;
    }
}
