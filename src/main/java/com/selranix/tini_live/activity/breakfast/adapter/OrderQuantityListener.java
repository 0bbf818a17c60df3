/*
 * Callback that approves or rejects a quantity change on the order list.
 */
package com.selranix.tini_live.activity.breakfast.adapter;

import com.selranix.tini_live.entity.SiteProductInfo;

public interface OrderQuantityListener {
    boolean confirmChange(boolean increased, SiteProductInfo product);
}
