/*
 * Handles a tap on a product row's plus button, capping the quantity at 99 and letting the
 * selection listener refuse the change.
 */
package com.selranix.tini_live.activity.freshVegetables.adapter;

import android.view.View;

import com.selranix.tini_live.entity.SiteProductInfo;
import com.selranix.tini_live.views.AddOrSubtractView;

class IncreaseClickListener implements View.OnClickListener {

    final ProductAdapter adapter;
    final SiteProductInfo product;
    final AddOrSubtractView quantityView;

    IncreaseClickListener(ProductAdapter adapter, SiteProductInfo product, AddOrSubtractView quantityView) {
        this.adapter = adapter;
        this.product = product;
        this.quantityView = quantityView;
    }

    @Override
    public void onClick(View v) {
        if (product.getSize() < 99) {
            // The listener runs before the count changes, so it sees the old size; for example, at
            // 98 an accepted tap gives 99, and a further tap does nothing.
            if (adapter.listener.onQuantityChanged(true, product)) {
                int count = quantityView.increment();
                product.setSize(count);
            }
        }
    }
}
