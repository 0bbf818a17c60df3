/*
 * Closes the activity's payment-type dialog when its cancel control is clicked, so no payment
 * request is made.
 */
package com.selranix.tini_live.activity.order.vegetables;

import android.view.View;

class CancelPayDialogListener implements View.OnClickListener {
    final PayClickListener parent;

    CancelPayDialogListener(PayClickListener l) {
        parent = l;
    }

    @Override
    public void onClick(View v) {
        parent.adapter.activity.buttonDialog.cancel();
    }
}
