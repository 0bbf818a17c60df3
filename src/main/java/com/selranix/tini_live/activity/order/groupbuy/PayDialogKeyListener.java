/*
 * Makes the back key close the payment password dialog: a first press is consumed on key down and
 * the dialog is cancelled on key up, while repeats from a held key are not handled here.
 */
package com.selranix.tini_live.activity.order.groupbuy;

import android.content.DialogInterface;
import android.view.KeyEvent;

class PayDialogKeyListener implements DialogInterface.OnKeyListener {

    final PayClickListener payClick;

    PayDialogKeyListener(PayClickListener clickListener) {
        payClick = clickListener;
    }

    @Override
    public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                payClick.adapter.activity.messageDialog.cancel();
            }
            return true;
        }
        return false;
    }

}
