/*
 * Handles the checkout tap. It removes zero-quantity products from the activity's shared
 * selection, then opens the order confirmation screen with that list and the running total.
 */
package com.selranix.tini_live.activity.freshVegetables;

import android.content.Intent;
import android.view.View;

import java.io.Serializable;

class CheckoutClickListener implements View.OnClickListener{
    final VegetablesInformationActivity activity;

    CheckoutClickListener(VegetablesInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Drops entries whose quantity is zero. The i-- steps back so the element that shifts into
        // slot i is checked too: sizes [2,0,0,1] end as [2,1].
        for(int i =0;i<activity.selectedProducts.size();i++){
            if(activity.selectedProducts.get(i).getSize()==0){
                activity.selectedProducts.remove(i);
                i--;
            }
        }
        Intent intent = new Intent(activity.context, VegetablesOrderConfirmActivity.class);
        intent.putExtra("siteProductOrderList", (Serializable) activity.selectedProducts);
        intent.putExtra("Count", activity.count);
        // Request code 9997 comes back with whatever result the confirmation screen sets.
        activity.startActivityForResult(intent, 9997);
    }
}
