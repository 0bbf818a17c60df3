/*
 * Lowers the current product's quantity by one and subtracts the product's stored addPrice from
 * the running total.
 */
package com.selranix.tini_live.activity.freshVegetables;

import android.view.View;

import java.math.BigDecimal;

class DecreaseSizeClickListener implements View.OnClickListener {
    final VegetablesInformationActivity activity;

    DecreaseSizeClickListener(VegetablesInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // At zero the tap does nothing, so the quantity stays at zero or above.
        if (activity.product.getSize() > 0) {
            int x = activity.quantityView.decrement();
            activity.product.setSize(x);
            activity.addOrUpdateProduct(activity.product);
            // Both values go through their decimal strings, so 3.3 - 1.1 is worked on the decimal
            // values and gives exactly 2.2 before converting back to float.
            BigDecimal bg1 = new BigDecimal(activity.count + "");
            BigDecimal bg2 = new BigDecimal(activity.product.getAddPrice() + "");
            activity.count = bg1.subtract(bg2).floatValue();
            activity.updateTotalPrice(activity.count);
        }
    }
}
