/*
 * Sends the user's selection and total price to the order confirmation screen when the checkout
 * button is pressed.
 */
package com.selranix.tini_live.activity.freshVegetables;

import android.content.Intent;
import android.view.View;

import com.selranix.tini_live.entity.SiteProductInfo;

import java.io.Serializable;

/**
 * Click handler for the order/checkout button.
 */
class VegetablesOrderClickListener implements View.OnClickListener {

    final VegetablesProtocolActivity activity;

    VegetablesOrderClickListener(VegetablesProtocolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Removes zero-quantity entries in place from the activity's own list, and i-- re-checks
        // the index the next item shifted into; for example, sizes [0,0,2] leave [2].
        for (int i = 0; i < activity.selectedProducts.size(); i++) {
            if (activity.selectedProducts.get(i).getSize() == 0) {
                activity.selectedProducts.remove(i);
                i--;
            }
        }
        Intent intent = new Intent(activity.context, VegetablesOrderConfirmActivity.class);
        intent.putExtra("siteProductOrderList", (Serializable) activity.selectedProducts);
        intent.putExtra("Count", activity.totalPrice);
        // The result comes back to the activity under request code 9997.
        activity.startActivityForResult(intent, 9997);
    }
}
