/*
 * Dialog button handler that dismisses the dialog it belongs to for any button, leaving the
 * activity and the order as they were.
 */
package com.selranix.tini_live.activity.order.buything;

import android.content.DialogInterface;

class DismissOtherDialogListener implements DialogInterface.OnClickListener {

    final BuyThingsOrderInfoActivity activity;

    DismissOtherDialogListener(BuyThingsOrderInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        dialog.dismiss();
    }
}
