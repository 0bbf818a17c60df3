/*
 * Negative button of the abandon-payment prompt built by PayCancelListener. It only dismisses that
 * prompt, so payment can continue.
 */
package com.selranix.tini_live.activity.washcar;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final PayCancelListener listener;

    CancelDialogListener(PayCancelListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
