/*
 * Plus button handler for an order detail row: below 99 it asks the adapter's listener and, only
 * when allowed, increments the counter and stores the count on the product, keeping the displayed
 * count and the product in step.
 */
package com.selranix.tini_live.activity.breakfast.adapter;

import android.view.View;

import com.selranix.tini_live.entity.SiteProductInfo;
import com.selranix.tini_live.views.AddOrSubtractView;

class OrderIncreaseClickListener implements View.OnClickListener {

    final OrderDetailAdapter adapter;
    final SiteProductInfo product;
    final AddOrSubtractView counter;

    OrderIncreaseClickListener(OrderDetailAdapter adapter, SiteProductInfo product,
                               AddOrSubtractView counter) {
        this.adapter = adapter;
        this.product = product;
        this.counter = counter;
    }

    @Override
    public void onClick(View v) {
        if (product.getSize() < 99) {
            if (adapter.listener.confirmChange(true, product)) {
                int count = counter.increment();
                product.setSize(count);
            }
        }
    }
}
