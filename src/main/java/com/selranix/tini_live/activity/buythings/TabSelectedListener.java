/*
 * Keeps the home screen's ViewPager and currentTab in step with the selected tab, and starts or
 * stops each page's work. Selecting tab 0 registers the first page's listener and selecting tab 1
 * starts the second page loading. Leaving either tab unregisters that page's listener.
 */
package com.selranix.tini_live.activity.buythings;

import android.support.design.widget.TabLayout;

class TabSelectedListener implements TabLayout.OnTabSelectedListener {

    final BusThingsHomeAct2 activity;

    TabSelectedListener(BusThingsHomeAct2 act) {
        activity = act;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        activity.currentTab = tab.getPosition();
        activity.viewPager.setCurrentItem(activity.currentTab);
        if (activity.currentTab == 0) {
            activity.firstPage.registerListener();
        }
        if (activity.currentTab == 1) {
            activity.secondPage.startLoading();
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        if (tab.getPosition() == 0) {
            activity.firstPage.unregisterListener();
        } else if (tab.getPosition() == 1) {
            activity.secondPage.unregisterListener();
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
