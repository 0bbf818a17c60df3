/*
 * Catches Back on the payment dialog and asks whether to give up payment. "取消" dismisses the
 * prompt, and "确定" goes to ToOrderActivityListener.
 */
package com.selranix.tini_live.activity.washcar;

import android.content.DialogInterface;
import android.view.KeyEvent;

class PayCancelListener implements DialogInterface.OnKeyListener {
    final CarWashGenerateOrderActivity activity;

    PayCancelListener(CarWashGenerateOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        boolean flag=false;
        // Repeat count 0 ignores auto-repeat. Both down and up return true, so the dialog doesn't
        // close by itself, but the prompt opens only on key up, once per press.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)){
            if (event.getAction() == KeyEvent.ACTION_UP){
                activity.showDialogWithButtons("提示", "确定放弃付款?"
                        , "取消", new CancelDialogListener(this)
                        , "确定", new ToOrderActivityListener(this)
                );
            }
            flag= true;
        }
        return flag;
    }
}
