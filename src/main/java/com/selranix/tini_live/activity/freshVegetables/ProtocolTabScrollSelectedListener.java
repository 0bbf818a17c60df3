/*
 * Handles tab selection for the strip that acts while the list is scrolled, meaning the first
 * visible item is 2 or more. It mirrors the selection onto headerTabLayout. When the list is
 * scrolled that far, it switches currentType, shows that type's products from productsByType or
 * fetches page 1, and scrolls to item 2.
 */
package com.selranix.tini_live.activity.freshVegetables;

import android.support.design.widget.TabLayout;

import com.selranix.tini_live.activity.freshVegetables.adapter.ProductAdapter;
import com.selranix.tini_live.entity.SiteProductInfo;

import java.util.List;

class ProtocolTabScrollSelectedListener implements TabLayout.OnTabSelectedListener {
    final VegetablesProtocolActivity activity;

    ProtocolTabScrollSelectedListener(VegetablesProtocolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Selecting the matching header tab fires the other strip's listener. When that tab is
        // already selected, only its empty onTabReselected runs, which stops the back-and-forth.
        activity.headerTabLayout.getTabAt(tab.getPosition()).select();
        // This check is the opposite of the < 2 check in ProtocolTabSelectedListener, so only one
        // of the two listeners switches the list at a given scroll position.
        if (activity.listView.getFirstVisibleItem() >= 2) {
            activity.currentType = (String) tab.getTag();
            List<SiteProductInfo> products = activity.productsByType.get(activity.currentType);
            // No cached list for this type, so paging restarts at 1 and the products are fetched.
            if (products == null) {
                activity.smallIndex = 1;
                activity.loadProducts(activity.currentType, "", true);
            } else {
                activity.productAdapter = new ProductAdapter(activity.context, products, activity);
                activity.listView.setAdapter(activity.productAdapter);
            }
            // Keeps the first visible item at 2, so this listener stays the active one for the
            // next tab change.
            activity.listView.setSelection(2);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
