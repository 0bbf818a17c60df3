/*
 * Opens the breakfast order confirmation screen with the chosen products, the total price and the
 * site info, started for a result so this activity hears back when that screen closes.
 */
package com.selranix.tini_live.activity.breakfast;

import android.content.Intent;
import android.view.View;

import java.io.Serializable;

class ConfirmOrderClickListener implements View.OnClickListener {

    final BreakfastProtocolActivity activity;

    ConfirmOrderClickListener(BreakfastProtocolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.context, BreakfastOrderConfirmActivity.class);
        // The cast throws ClassCastException unless the runtime list class implements
        // Serializable, as ArrayList does.
        intent.putExtra("orderList", (Serializable) activity.selectedProducts);
        intent.putExtra("count", activity.totalPrice);
        intent.putExtra("site", activity.siteInfo);
        // Request code 9999 identifies this return in the activity's onActivityResult.
        activity.startActivityForResult(intent, 9999);
    }
}
