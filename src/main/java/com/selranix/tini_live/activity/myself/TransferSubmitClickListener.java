/*
 * Opens the payment-password dialog titled with the amount after "￥". It wires the confirm button
 * and the back key, and both handlers keep this listener to reach the activity.
 */
package com.selranix.tini_live.activity.myself;

import android.view.View;

class TransferSubmitClickListener implements View.OnClickListener {
    final TransferTBaoAccountActivity activity;

    TransferSubmitClickListener(TransferTBaoAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showMessageDialog("￥" + activity.moneyEdit.getText().toString().trim(), new TransferPayPasswordClickListener(this), new TransferPasswordKeyListener(this));
    }
}
