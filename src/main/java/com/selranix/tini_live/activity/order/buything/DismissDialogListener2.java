/*
 * Dialog button handler that dismisses the dialog it was clicked in, whichever button was pressed,
 * without touching the activity or the order.
 */
package com.selranix.tini_live.activity.order.buything;

import android.content.DialogInterface;

class DismissDialogListener2 implements DialogInterface.OnClickListener {

    final BuyThingsOrderInfoActivity activity;

    DismissDialogListener2(BuyThingsOrderInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        dialog.dismiss();
    }
}
