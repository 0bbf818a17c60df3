/*
 * Handles the plus button in an order detail row, stepping up only while the size is below 99 and
 * the listener returns true.
 */
package com.selranix.tini_live.activity.freshVegetables.adapter;

import android.view.View;

import com.selranix.tini_live.entity.SiteProductInfo;
import com.selranix.tini_live.views.AddOrSubtractView;

class OrderDetailIncreaseListener implements View.OnClickListener {

    final OrderDetailAdapter adapter;
    final SiteProductInfo product;
    final AddOrSubtractView quantityView;

    OrderDetailIncreaseListener(OrderDetailAdapter adapter, SiteProductInfo product, AddOrSubtractView quantityView) {
        this.adapter = adapter;
        this.product = product;
        this.quantityView = quantityView;
    }

    @Override
    public void onClick(View v) {
        // For example, an accepted tap at size 98 gives 99; at 99 the tap is ignored without
        // asking the listener.
        if (product.getSize() < 99) {
            if (adapter.listener.onQuantityChanged(true, product)) {
                int count = quantityView.increment();
                product.setSize(count);
            }
        }
    }
}
