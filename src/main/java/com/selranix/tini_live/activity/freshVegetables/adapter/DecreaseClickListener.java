/*
 * Handles a tap on a product row's minus button for ProductAdapter. Nothing happens at zero, so
 * the size never goes below zero, and the view and product are lowered before the activity is
 * told.
 */
package com.selranix.tini_live.activity.freshVegetables.adapter;

import android.view.View;

import com.selranix.tini_live.entity.SiteProductInfo;
import com.selranix.tini_live.views.AddOrSubtractView;

class DecreaseClickListener implements View.OnClickListener {

    final ProductAdapter adapter;
    final SiteProductInfo product;
    final AddOrSubtractView quantityView;

    DecreaseClickListener(ProductAdapter adapter, SiteProductInfo product, AddOrSubtractView quantityView) {
        this.adapter = adapter;
        this.product = product;
        this.quantityView = quantityView;
    }

    @Override
    public void onClick(View v) {
        if (product.getSize() > 0) {
            int count = quantityView.decrement();
            product.setSize(count);
            // The listener sees the size after it was lowered, and its boolean result is ignored,
            // unlike the increase path where the listener can refuse the change.
            adapter.listener.onQuantityChanged(false, product);
        }
    }
}
