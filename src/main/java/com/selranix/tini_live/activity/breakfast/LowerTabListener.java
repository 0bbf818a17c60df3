/*
 * Reacts to a day chosen on the lower tab bar: it mirrors the choice onto the header tabs and,
 * when the list is scrolled so the first visible item is at position 2 or later, shows that day's
 * products. A cached product list is reused, with chosen quantities restored when it is the
 * editable day; an uncached day is fetched by the activity.
 */
package com.selranix.tini_live.activity.breakfast;

import android.support.design.widget.TabLayout;

import com.selranix.tini_live.activity.breakfast.adapter.BreakfastProductAdapter;
import com.selranix.tini_live.entity.SiteProductInfo;

import java.util.List;

class LowerTabListener implements TabLayout.OnTabSelectedListener {

    final BreakfastProtocolActivity activity;

    LowerTabListener(BreakfastProtocolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The upper listener acts only below the same threshold of 2, so for a given scroll
        // position only one of the two handlers rebuilds the list.
        activity.headerTabs.getTabAt(tab.getPosition()).select();
        if (activity.listView.getFirstVisibleItem() >= 2) {
            String day = (String) tab.getTag();
            List<SiteProductInfo> productList = activity.productsByDay.get(day);
            if (productList == null) {
                // Not cached yet: the load is asynchronous and ProductLoadCallback fills the list
                // later.
                activity.loadProducts(day);
            } else {
                if (activity.selectedDay.equals(day)) {
                    // Copies quantities from selectedProducts onto the cached products by matching
                    // product id, so counters show what was picked; for each product the first
                    // match wins.
                    for (int i = 0; i < productList.size(); i++) {
                        for (int j = 0; j < activity.selectedProducts.size(); j++) {
                            if (productList.get(i).getProductId().equals(
                                    activity.selectedProducts.get(j).getProductId())) {
                                productList.get(i).setSize(activity.selectedProducts.get(j).getSize());
                                break;
                            }
                        }
                    }
                }
                // Only the activity's selectedDay gets an editable adapter.
                activity.adapter = new BreakfastProductAdapter(activity.context, productList,
                        activity, activity, activity.selectedDay.equals(day));
                activity.listView.setAdapter(activity.adapter);
            }
            // Keeps the list scrolled to position 2 after switching days, so it stays in the range
            // this handler covers.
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
