/*
 * Receives product row clicks with the product and whether its list is editable.
 */
package com.selranix.tini_live.activity.breakfast.adapter;

import com.selranix.tini_live.entity.SiteProductInfo;

public interface QuantityChangeListener {
    void onQuantityChanged(SiteProductInfo product, boolean editable);
}
