/*
 * Runs paging for MyNetOrderFragment's list. Each scroll event toggles pull-to-refresh and, when
 * the last row is fully visible, requests the fragment's next page.
 */
package com.selranix.tini_live.activity.order.washclothes;

import android.support.v7.widget.RecyclerView;

/**
 * Override scroll listener
 */
class MyNetOrderScrollListener extends RecyclerView.OnScrollListener {

    final MyNetOrderFragment fragment;

    MyNetOrderScrollListener(MyNetOrderFragment rf){
        fragment = rf;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        // Pull-to-refresh is allowed only while the first row is completely visible, so an upward
        // drag in mid-list scrolls instead of refreshing.
        fragment.refreshLayout.setEnabled(fragment.layoutManager.findFirstCompletelyVisibleItemPosition() == 0);
        if (!fragment.adapter.isLoading() && fragment.adapter.hasMore()) {
            int lastVisibleItemPosition = fragment.layoutManager.findLastCompletelyVisibleItemPosition();
            // With 10 orders plus a footer the count is 11, so the request fires once position 10
            // is fully in view.
            if (lastVisibleItemPosition + 1 == fragment.adapter.getItemCount()) {
                // The loading flag is set before the request so later scroll events skip a
                // duplicate load.
                fragment.adapter.setLoading(true);
                fragment.pageIndex += 1;
                fragment.loadOrders();
            }

        }
    }
}
