package com.selranix.tini_live.activity.order.washcar;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Turns Back in the payment dialog into a prompt asking whether to give up payment; giving up
 * closes the dialog and returns to the order list.
 */
class PayKeyListener implements DialogInterface.OnKeyListener, DialogInterface.OnClickListener {
    final WashCarOrderPayActivity activity;

    PayKeyListener(WashCarOrderPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Back is consumed on both down and up so the dialog doesn't close by itself. The prompt
        // appears only on up, so one press gives one prompt.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                activity.showDialogWithButtons("提示", "确定放弃付款?", "取消", null, "确定", this);
            }
            return true;
        }
        // Other keys keep their default handling.
        return false;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is dismissed before finishing so it isn't left showing over a finished
        // activity.
        activity.messageDialog.dismiss();
        activity.finish();
    }
}
