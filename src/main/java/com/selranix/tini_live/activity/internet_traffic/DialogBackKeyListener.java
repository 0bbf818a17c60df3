/*
 * Intercepts the back key on a dialog. On release it shows the activity's button dialog and
 * cancels its message dialog, reaching the activity through the owner's callback chain.
 */
package com.selranix.tini_live.activity.internet_traffic;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * 监听对话框的返回键
 *
 */
class DialogBackKeyListener implements DialogInterface.OnKeyListener {

    final PayChoiceClickListener owner;

    DialogBackKeyListener(PayChoiceClickListener owner) {
        this.owner = owner;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        boolean ret = false;
        // Both the down and up events of a non-repeated back press return true, so the dialog
        // ignores them; repeat events return false.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                owner.orderCallback.itemClickListener.activity.buttonDialog.show();
                owner.orderCallback.itemClickListener.activity.messageDialog.cancel();
            }
            ret = true;
        }
        return ret;
    }
}
