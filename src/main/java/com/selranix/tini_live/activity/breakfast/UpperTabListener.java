/*
 * Counterpart of LowerTabListener for the header tab bar: it mirrors the choice onto the lower
 * tabs and rebuilds the list only while the first visible item is below position 2. A cached day
 * is redisplayed, with the selected day's counts restored from selectedProducts; an uncached day
 * is fetched by the activity. Unlike the lower handler, it leaves the scroll position alone.
 */
package com.selranix.tini_live.activity.breakfast;

import android.support.design.widget.TabLayout;

import com.selranix.tini_live.activity.breakfast.adapter.BreakfastProductAdapter;
import com.selranix.tini_live.entity.SiteProductInfo;

import java.util.List;

class UpperTabListener implements TabLayout.OnTabSelectedListener {

    final BreakfastProtocolActivity activity;

    UpperTabListener(BreakfastProtocolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        activity.tabs.getTabAt(tab.getPosition()).select();
        if (activity.listView.getFirstVisibleItem() < 2) {
            String day = (String) tab.getTag();
            List<SiteProductInfo> productList = activity.productsByDay.get(day);
            if (productList == null) {
                activity.loadProducts(day);
            } else {
                if (activity.selectedDay.equals(day)) {
                    // Restores chosen quantities onto the cached products by product id; this
                    // applies only to the editable day, since other days never hold selections.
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
                // Counters are editable only when the shown day is the activity's selectedDay.
                activity.adapter = new BreakfastProductAdapter(activity.context, productList,
                        activity, activity, activity.selectedDay.equals(day));
                activity.listView.setAdapter(activity.adapter);
            }
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
