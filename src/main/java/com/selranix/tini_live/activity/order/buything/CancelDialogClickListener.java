/*
 * Cancels the activity's shared buttonDialog when the bound view is clicked; it sends no request
 * and changes no order state.
 */
package com.selranix.tini_live.activity.order.buything;

import android.view.View;

class CancelDialogClickListener implements View.OnClickListener {

    final BuyThingsOrderInfoActivity activity;

    CancelDialogClickListener(BuyThingsOrderInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.buttonDialog.cancel();
    }
}
