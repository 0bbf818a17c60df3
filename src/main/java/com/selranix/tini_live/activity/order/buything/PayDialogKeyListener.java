/*
 * Key handler for the password dialog. A first Back press is consumed, and on key release it
 * reopens the payment choice dialog and cancels the password dialog.
 */
package com.selranix.tini_live.activity.order.buything;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * 处弹出系统对话框时，忽略返回键，并关闭当前对话框
 */
class PayDialogKeyListener implements DialogInterface.OnKeyListener {
    final PaymentChoiceListener parent;

    PayDialogKeyListener(PaymentChoiceListener listener) {
        this.parent = listener;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning true for both the down and up events keeps the system from closing the dialog
        // itself; repeated Back events and other keys are passed on.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {

            if (event.getAction() == KeyEvent.ACTION_UP) {
                parent.owner.activity.buttonDialog.show();
                parent.owner.activity.messageDialog.cancel();
            }

            return true;
        }

        return false;
    }
}
