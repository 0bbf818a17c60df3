/*
 * Lets the order detail screen approve a quantity step; returning true lets the stepper change the
 * count.
 */
package com.selranix.tini_live.activity.freshVegetables.adapter;

import com.selranix.tini_live.entity.SiteProductInfo;

public interface QuantityChangeListener {
    boolean onQuantityChanged(boolean increase, SiteProductInfo product);
}
