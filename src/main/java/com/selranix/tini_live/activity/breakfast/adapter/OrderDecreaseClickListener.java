/*
 * Minus button handler for an order detail row: when the size is positive it asks the adapter's
 * listener and, only when allowed, decrements the counter and writes the count back to the
 * product, which is where that adapter reads counts from.
 */
package com.selranix.tini_live.activity.breakfast.adapter;

import android.view.View;

import com.selranix.tini_live.entity.SiteProductInfo;
import com.selranix.tini_live.views.AddOrSubtractView;

class OrderDecreaseClickListener implements View.OnClickListener {

    final OrderDetailAdapter adapter;
    final SiteProductInfo product;
    final AddOrSubtractView counter;

    OrderDecreaseClickListener(OrderDetailAdapter adapter, SiteProductInfo product,
                               AddOrSubtractView counter) {
        this.adapter = adapter;
        this.product = product;
        this.counter = counter;
    }

    @Override
    public void onClick(View v) {
        if (product.getSize() > 0) {
            if (adapter.listener.confirmChange(false, product)) {
                int count = counter.decrement();
                product.setSize(count);
            }
        }
    }
}
