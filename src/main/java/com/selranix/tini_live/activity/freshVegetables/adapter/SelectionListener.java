/*
 * Receives product row events from ProductAdapter: quantity steps, where only an increase uses the
 * returned value, and row taps.
 */
package com.selranix.tini_live.activity.freshVegetables.adapter;

import com.selranix.tini_live.entity.SiteProductInfo;

public interface SelectionListener {
    boolean onQuantityChanged(boolean increase, SiteProductInfo product);

    void onItemClick(SiteProductInfo product);
}
