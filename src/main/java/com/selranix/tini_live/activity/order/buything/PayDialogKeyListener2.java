/*
 * Intercepts key events on the pay-password dialog opened by PayOptionClickListener; keys other
 * than back pass through by returning false.
 */
package com.selranix.tini_live.activity.order.buything;

import android.content.DialogInterface;
import android.view.KeyEvent;

class PayDialogKeyListener2 implements DialogInterface.OnKeyListener {

    final PayOptionClickListener parent;

    PayDialogKeyListener2(PayOptionClickListener parent) {
        this.parent = parent;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode,
            KeyEvent event) {

        // back key goes from the password dialog back to the pay options
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && (event.getRepeatCount() == 0)) {
            // Back fires both ACTION_DOWN and ACTION_UP and both are consumed, but the dialogs are
            // swapped only on UP, so the switch happens once; a repeat count of 0 skips
            // auto-repeats.
            if (event.getAction() == KeyEvent.ACTION_UP) {
                parent.activity.buttonDialog.show();
                parent.activity.messageDialog.cancel();
            }
            return true;
        } else {
            return false;
        }
    }
}
