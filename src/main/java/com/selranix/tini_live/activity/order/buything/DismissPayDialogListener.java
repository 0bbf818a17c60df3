/*
 * Click handler for the payment choice dialog's dismiss button; it cancels the activity's button
 * dialog, reached through the owning PayOrderListener.
 */
package com.selranix.tini_live.activity.order.buything;

import android.view.View;

/**
 * 关闭确认下单按钮对话框监听器
 */
class  DismissPayDialogListener implements View.OnClickListener {

    final PayOrderListener listener;

    DismissPayDialogListener(PayOrderListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        listener.activity.buttonDialog.cancel();
    }
}
