/*
 * Orders products by shop name so that ProductAdapter can group the rows of one shop together.
 */
package com.selranix.tini_live.activity.freshVegetables.adapter;

import com.selranix.tini_live.entity.SiteProductInfo;

import java.util.Comparator;

public class ShopNameComparator implements Comparator {

    final ProductAdapter adapter;

    public ShopNameComparator(ProductAdapter adapter) {
        this.adapter = adapter;
    }

    public int compareShopNames(SiteProductInfo o1, SiteProductInfo o2) {
        return o1.getShopName().compareTo(o2.getShopName());
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        SiteProductInfo med1 = (SiteProductInfo) lhs;
        SiteProductInfo med2 = (SiteProductInfo) rhs;
        return compareShopNames(med1, med2);
    }
}
