/*
 * Takes over back on the password dialog. The key-down does nothing, and on release the pay-way
 * dialog opens again and the password dialog closes, so the placed order can still be paid another
 * way. Other keys keep the dialog's default handling.
 */
package com.selranix.tini_live.activity.breakfast;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Back on the password dialog returns to the choice of payment.
 */
class PayPasswordKeyListener implements DialogInterface.OnKeyListener {
    final BreakfastOrderConfirmActivity activity;

    PayPasswordKeyListener(BreakfastOrderConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                activity.buttonDialog.show();
                activity.messageDialog.cancel();
            }
            return true;
        }
        return false;
    }
}
