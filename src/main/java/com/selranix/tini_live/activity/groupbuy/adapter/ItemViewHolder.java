/*
 * Caches one breakfast order row's name, price and stepper views as the row's tag, so getView can
 * rebind without searching again.
 */
package com.selranix.tini_live.activity.groupbuy.adapter;

import android.widget.TextView;

import com.selranix.tini_live.views.AddOrSubtractView;

class ItemViewHolder {
    final BreakfastOrderAdapter adapter;
    TextView nameText;
    TextView priceText;
    AddOrSubtractView addOrSubtractView;

    ItemViewHolder(BreakfastOrderAdapter adapter) {
        this.adapter = adapter;
    }
}
