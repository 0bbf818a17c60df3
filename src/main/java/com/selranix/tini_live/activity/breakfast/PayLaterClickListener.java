package com.selranix.tini_live.activity.breakfast;

import android.view.View;

/**
 * Leaves the placed order unpaid; it can be paid from the breakfast orders.
 */
class PayLaterClickListener implements View.OnClickListener {
    final BreakfastOrderConfirmActivity activity;

    PayLaterClickListener(BreakfastOrderConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The placed order stays unpaid, and the booking starts again from the list.
        activity.buttonDialog.cancel();
        activity.backToProtocol();
    }
}
