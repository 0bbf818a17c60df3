/*
 * Adds one unit of the current product. PriceQuote first prices the extra unit against everything
 * already selected. On success, that price is added to the running total, the quantity is raised
 * and any message is toasted; on failure, only the message is shown.
 */
package com.selranix.tini_live.activity.freshVegetables;

import android.view.View;

import com.selranix.tini_live.net.ToastUtil;
import com.selranix.tini_live.pricing.activity.PriceQuote;

import java.math.BigDecimal;
import java.util.Map;

class IncreaseSizeClickListener implements View.OnClickListener {
    final VegetablesInformationActivity activity;

    IncreaseSizeClickListener(VegetablesInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 99 is the cap, so a tap at 99 is ignored.
        if (activity.product.getSize() < 99) {
            PriceQuote pq = new PriceQuote(activity.selectedProducts, activity.product);
            Map<String, Object> result = pq.buildResult();
            // A failed quote leaves the quantity, addPrice and total untouched.
            if ((Boolean) result.get("isSuccess")) {
                BigDecimal bg1 = new BigDecimal(activity.count + "");
                BigDecimal bg2 = new BigDecimal(((Float) result.get("price")).floatValue() + "");
                // The quoted unit price is kept as addPrice so that DecreaseSizeClickListener
                // later subtracts the amount added here: a total of 5.0 plus a quote of 2.5
                // becomes 7.5, and one decrement brings it back to 5.0.
                activity.product.setAddPrice(bg2.floatValue());
                activity.count = bg1.add(bg2).floatValue();
                int x = activity.quantityView.increment();
                activity.product.setSize(x);
                activity.addOrUpdateProduct(activity.product);
                activity.updateTotalPrice(activity.count);
                // A successful quote may still carry a notice, which is shown after the update.
                if (result.get("message") != null) {
                    ToastUtil.showToast(activity.context, (String) result.get("message"));
                }
            } else {
                ToastUtil.showToast(activity.context, (String) result.get("message"));
            }
        }
    }
}
