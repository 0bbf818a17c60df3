/*
 * Decides whether a product quantity may change; increases wait for true, while decreases only
 * notify.
 */
package com.selranix.tini_live.activity.breakfast.adapter;

import com.selranix.tini_live.entity.SiteProductInfo;

public interface QuantityChangeGuard {
    boolean confirmChange(boolean increased, SiteProductInfo product);
}
