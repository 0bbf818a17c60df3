/*
 * Button handler for the order-detail confirm dialog. It only dismisses the dialog, so the order
 * stays unevaluated and the evaluate area stays visible.
 */
package com.selranix.tini_live.activity.washcar;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
    final WashCarOrderDetailActivity activity;

    DismissClickListener(WashCarOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
