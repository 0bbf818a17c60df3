/*
 * Caches the views of one order detail row in the view's tag, so getView looks them up only once
 * per inflated view.
 */
package com.selranix.tini_live.activity.breakfast.adapter;

import android.widget.TextView;

import com.selranix.tini_live.views.AddOrSubtractView;

class OrderDetailViewHolder {

    final OrderDetailAdapter adapter;
    TextView nameView;
    TextView priceView;
    AddOrSubtractView counterView;

    OrderDetailViewHolder(OrderDetailAdapter adapter) {
        this.adapter = adapter;
    }
}
