/*
 * Handles the plus button of a breakfast product row: below a cap of 99 it asks the adapter's
 * guard first and, only when allowed, increments the counter, copies the count onto the product
 * and records it in selectedSizes. Unlike the decrease path, the check comes before the change.
 */
package com.selranix.tini_live.activity.breakfast.adapter;

import android.view.View;

import com.selranix.tini_live.entity.SiteProductInfo;
import com.selranix.tini_live.views.AddOrSubtractView;

class IncreaseClickListener implements View.OnClickListener {

    final BreakfastProductAdapter adapter;
    final SiteProductInfo product;
    final AddOrSubtractView counter;
    final int position;

    IncreaseClickListener(BreakfastProductAdapter adapter, SiteProductInfo product,
                          AddOrSubtractView counter, int position) {
        this.adapter = adapter;
        this.product = product;
        this.counter = counter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (product.getSize() < 99) {
            if (adapter.changeGuard.confirmChange(true, product)) {
                int count = counter.increment();
                product.setSize(count);

                adapter.selectedSizes.put(position, count);
            }
        }
    }
}
