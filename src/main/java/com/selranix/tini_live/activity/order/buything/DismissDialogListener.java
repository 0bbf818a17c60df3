/*
 * Dialog button handler that only dismisses the dialog whose button was clicked, leaving the
 * activity and any order state untouched.
 */
package com.selranix.tini_live.activity.order.buything;

import android.content.DialogInterface;

/**
 * 关闭对话框的监听器
 */
class DismissDialogListener implements DialogInterface.OnClickListener {

    final BuyThingsOrderInfoActivity activity;

    DismissDialogListener(BuyThingsOrderInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
    }

}
