/*
 * Handles the minus button of a breakfast product row: when the product's size is positive, it
 * decrements the counter, stores the new count on the product and in the adapter's selectedSizes
 * (removing the entry at zero), and then notifies the guard. The guard's answer is ignored, so a
 * decrease is never vetoed.
 */
package com.selranix.tini_live.activity.breakfast.adapter;

import android.view.View;

import com.selranix.tini_live.entity.SiteProductInfo;
import com.selranix.tini_live.views.AddOrSubtractView;

class DecreaseClickListener implements View.OnClickListener {

    final BreakfastProductAdapter adapter;
    final SiteProductInfo product;
    final AddOrSubtractView counter;
    final int position;

    DecreaseClickListener(BreakfastProductAdapter adapter, SiteProductInfo product,
                          AddOrSubtractView counter, int position) {
        this.adapter = adapter;
        this.product = product;
        this.counter = counter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (product.getSize() > 0) {
            int count = counter.decrement();
            product.setSize(count);
            if (count == 0) {
                adapter.selectedSizes.remove(position);
            } else {
                adapter.selectedSizes.put(position, count);
            }
            adapter.changeGuard.confirmChange(false, product);
        }
    }
}
