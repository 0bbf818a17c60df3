/*
 * Catches the back key on a dialog of NetLaundryOrderPayAct and asks whether to give up payment.
 * DismissPayDialogListener handles the "no" answer and CancelPayDialogListener handles the "yes"
 * answer.
 */
package com.selranix.tini_live.activity.order.washclothes;

import android.content.DialogInterface;
import android.view.KeyEvent;

class PayBackKeyListener2 implements DialogInterface.OnKeyListener {
    final NetLaundryOrderPayAct activity;

    PayBackKeyListener2(NetLaundryOrderPayAct activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only the first event of a press, with repeat count 0, is consumed. Its down and up both
        // return true, and the prompt opens only on up, so one press shows it once.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // 防止长按back多次响应
            if (event.getAction() == KeyEvent.ACTION_UP) {
                activity.showDialogWithButtons("提示", "确定放弃付款？", "否",
                        new DismissPayDialogListener(PayBackKeyListener2.this), "是",
                        new CancelPayDialogListener(PayBackKeyListener2.this));

            }
            return true;
        }
        return false;
    }
}
