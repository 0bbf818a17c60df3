/*
 * Caches one order detail row's name, price and stepper views, found once at inflation and stored
 * as the row's tag for reuse.
 */
package com.selranix.tini_live.activity.freshVegetables.adapter;

import android.widget.TextView;

import com.selranix.tini_live.views.AddOrSubtractView;

class OrderDetailViewHolder {

    final OrderDetailAdapter adapter;
    AddOrSubtractView quantityView;
    TextView productName;
    TextView price;

    OrderDetailViewHolder(OrderDetailAdapter adapter) {
        this.adapter = adapter;
    }
}
