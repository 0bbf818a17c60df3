/*
 * Raw Comparator that orders breakfast products by shop name with String.compareTo, which compares
 * UTF-16 code units rather than locale rules; a null shop name throws NullPointerException.
 */
package com.selranix.tini_live.activity.breakfast.adapter;

import com.selranix.tini_live.entity.SiteProductInfo;

import java.util.Comparator;

public class ShopNameComparator implements Comparator {
    final BreakfastProductAdapter adapter;

    public ShopNameComparator(BreakfastProductAdapter adapter) {
        this.adapter = adapter;
    }

    public int compareShopName(SiteProductInfo product, SiteProductInfo product2) {
        return product.getShopName().compareTo(product2.getShopName());
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        // The casts throw ClassCastException for elements that are not SiteProductInfo.
        return compareShopName((SiteProductInfo) lhs, (SiteProductInfo) rhs);
    }
}
