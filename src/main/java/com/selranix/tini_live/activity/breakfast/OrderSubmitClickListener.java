/*
 * Click listener of the pay button; it only starts submitOrder, and placing and paying go on in
 * the callbacks.
 */
package com.selranix.tini_live.activity.breakfast;

import android.view.View;

/**
 * Places the breakfast order.
 */
class OrderSubmitClickListener implements View.OnClickListener {
    final BreakfastOrderConfirmActivity activity;

    OrderSubmitClickListener(BreakfastOrderConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitOrder();
    }
}
