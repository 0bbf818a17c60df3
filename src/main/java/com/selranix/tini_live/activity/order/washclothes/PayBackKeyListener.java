/*
 * Back-key handler for LaundryOrderPayActivity's payment dialog. On a back press it asks whether
 * to give up paying, with a decline option that closes the prompt and a confirm option that
 * cancels the payment dialog.
 */
package com.selranix.tini_live.activity.order.washclothes;

import android.content.DialogInterface;
import android.view.KeyEvent;

class PayBackKeyListener implements DialogInterface.OnKeyListener {
    final LaundryOrderPayActivity activity;

    PayBackKeyListener(LaundryOrderPayActivity parent) {
        activity = parent;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            if (event.getAction() == KeyEvent.ACTION_UP) {// 如果里面不过虑就会执行两遍
                activity.showDialogWithButtons("提示",
                        "确定放弃付款？",
                        "否", new DismissDialogListener(this), "是", new CancelPayConfirmListener(this));
            }
            // Both the down and up events of a first back press are consumed, so the dialog does
            // not close by itself. Held-key repeats return false.
            return true;
        }
        return false;
    }
}
