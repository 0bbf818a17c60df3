/*
 * Forwards a tap on a whole product row to the adapter's selection listener, passing that row's
 * product.
 */
package com.selranix.tini_live.activity.freshVegetables.adapter;

import android.view.View;

import com.selranix.tini_live.entity.SiteProductInfo;

class ItemClickListener implements View.OnClickListener {

    final ProductAdapter adapter;
    /**
     * Captured when the row is bound; getView attaches a new instance on every bind, so a recycled
     * row never keeps an old product.
     */
    final SiteProductInfo product;

    ItemClickListener(ProductAdapter adapter, SiteProductInfo product) {
        this.adapter = adapter;
        this.product = product;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onItemClick(product);
    }
}
