/*
 * Row click handler that forwards the clicked product, together with the adapter's editable flag,
 * to the adapter's QuantityChangeListener, so the receiver knows whether that day's list can be
 * edited.
 */
package com.selranix.tini_live.activity.breakfast.adapter;

import android.view.View;

import com.selranix.tini_live.entity.SiteProductInfo;

class ProductClickListener implements View.OnClickListener {

    final BreakfastProductAdapter adapter;

    final SiteProductInfo product;

    ProductClickListener(BreakfastProductAdapter adapter, SiteProductInfo product) {
        this.adapter = adapter;
        this.product = product;
    }

    @Override
    public void onClick(View v) {
        adapter.clickListener.onQuantityChanged(product, adapter.editable);
    }
}
