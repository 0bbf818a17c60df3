/*
 * Closes the order-confirm screen's button dialog, which is the dialog a back press in the
 * password dialog reopens.
 */
package com.selranix.tini_live.activity.buythings;

import android.view.View;

class CancelDialogClickListener implements View.OnClickListener {

    final BuyThingsOrderConfirmAct activity;

    CancelDialogClickListener(BuyThingsOrderConfirmAct act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        activity.buttonDialog.cancel();
    }
}
