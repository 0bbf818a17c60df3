/*
 * Holds one grid cell's image, name and two price views so GridAdapter looks them up once and
 * reuses them.
 */
package com.selranix.tini_live.activity.buythings.shoppingadapter;

import android.widget.ImageView;
import android.widget.TextView;

class GridItemHolder {
    final GridAdapter adapter;
    ImageView imageView;
    TextView newPriceView;
    TextView oldPriceView;
    TextView nameView;
    GridItemHolder(GridAdapter adapter) {
        this.adapter = adapter;
    }
}
