/*
 * Holds the looked-up views of one breakfast product row; getView stores it as the row's tag at
 * inflation so recycled rows skip findViewById, then rebinds every field on each call.
 */
package com.selranix.tini_live.activity.breakfast.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.selranix.tini_live.views.AddOrSubtractView;

class ProductViewHolder {

    final BreakfastProductAdapter adapter;

    ImageView activeLabelView;
    ImageView iconView;
    TextView nameView;
    TextView priceView;
    TextView originalPriceView;
    TextView salesView;
    TextView zanView;
    TextView titleView;
    TextView stateView;
    AddOrSubtractView counterView;

    ProductViewHolder(BreakfastProductAdapter adapter) {
        this.adapter = adapter;
    }
}
