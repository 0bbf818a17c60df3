/*
 * Opens VegetablesSearchActivity from another control, passing the selection and total price and
 * asking for a result under request code 9999.
 */
package com.selranix.tini_live.activity.freshVegetables;

import android.content.Intent;
import android.view.View;

import java.io.Serializable;

/**
 * Click listener that opens the vegetables-specific search screen.
 */
class VegetablesSearchClickListener implements View.OnClickListener {

    final VegetablesProtocolActivity activity;

    VegetablesSearchClickListener(VegetablesProtocolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.context, VegetablesSearchActivity.class);
        // The selection list is passed whole, including entries whose quantity is still zero.
        intent.putExtra("siteProductOrderList", (Serializable) activity.selectedProducts);
        intent.putExtra("Count", activity.totalPrice);
        activity.startActivityForResult(intent, 9999);
    }
}
