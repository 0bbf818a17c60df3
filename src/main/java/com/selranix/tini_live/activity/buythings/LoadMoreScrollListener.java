/*
 * Triggers the next page load of special products when the list is scrolled to its end. The
 * adapter's loading and hasMore flags prevent duplicate or pointless requests.
 */
package com.selranix.tini_live.activity.buythings;

import android.support.v7.widget.RecyclerView;
import android.util.Log;

class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

    final SpecialProductListActivity activity;

    LoadMoreScrollListener(SpecialProductListActivity act) {
        activity = act;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // These log lines print, on every scroll callback, the three conditions tested below.
        Log.i("onScrolled", "-----------------");
        Log.i("onScrolled", activity.adapter.getLoading() + "");
        Log.i("onScrolled", activity.adapter.getHasMore() + "");
        Log.i("onScrolled",
                (activity.layoutManager.findLastCompletelyVisibleItemPosition() + 1 == activity.adapter.getItemCount())
                        + "");
        Log.i("onScrolled", "-----------------");

        // Example: with 20 items the last index is 19, so 19 + 1 equals getItemCount() only once
        // the final item is completely on screen.
        if (!activity.adapter.getLoading() && activity.adapter.getHasMore()
                && activity.layoutManager.findLastCompletelyVisibleItemPosition() + 1 == activity.adapter.getItemCount()) {
            // Setting loading before the request stops later scroll callbacks from firing it
            // again. ProductListCallback clears the flag after a non-empty page.
            activity.adapter.setLoading(true);
            activity.loadSpecialProducts(activity.getIntent().getStringExtra("specialType"));
        }
    }
}
