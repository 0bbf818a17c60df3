/*
 * Caches one product row's image and its name, price, old price and sales text views for
 * OrderProductsAdapter.
 */
package com.selranix.tini_live.activity.buythings.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class ProductListItemHolder {
    final OrderProductsAdapter owner;
    ImageView image;
    TextView nameView, priceView, oldPriceView, salesView;

    public ProductListItemHolder(OrderProductsAdapter adapter) {
        owner = adapter;
    }
}
