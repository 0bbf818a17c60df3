/*
 * Caches the views of one product row, found once when the row is inflated and stored as its tag,
 * so recycled rows skip the lookups.
 */
package com.selranix.tini_live.activity.freshVegetables.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.selranix.tini_live.views.AddOrSubtractView;

class ProductViewHolder {

    final ProductAdapter adapter;
    ImageView icon;
    TextView name;
    ImageView activeLabel;
    TextView price;
    TextView originalPrice;
    AddOrSubtractView quantityView;
    TextView title;
    TextView supplyNumber;
    TextView state;

    ProductViewHolder(ProductAdapter adapter) {
        this.adapter = adapter;
    }
}
