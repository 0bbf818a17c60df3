/*
 * Drives endless scrolling on the search result grid. When the last item is fully visible, the
 * adapter has more to load and is not already loading, it sets the loading flag and asks the
 * screen for the next page, by category or by text.
 */
package com.selranix.tini_live.activity.buythings;

import android.support.v7.widget.RecyclerView;

class ResultScrollListener extends RecyclerView.OnScrollListener {
    final SearchProductResultActivity host;

    ResultScrollListener(SearchProductResultActivity searchProductResultActivity) {
        host = searchProductResultActivity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        if (!host.adapter.getLoading() && host.adapter.getHasMore()) {
            //加载最后可见的item位置 (int)
            int lastVisibleItem = host.layoutManager.findLastCompletelyVisibleItemPosition();
            int totalItemCount = host.adapter.getItemCount();
            // With 20 items, position 19 fully visible gives 19 + 1 == 20, which triggers one
            // load.
            if (lastVisibleItem + 1 == totalItemCount) {
                // The flag is set before the request so that further scroll events don't fire
                // duplicate requests; the screen's onResult clears it.
                host.adapter.setLoading(true);

                if (host.isTypeClass) {
                    host.searchByClass(1, host.classId);
                } else {
                    host.loadSearchPage(1);
                }
            }
        }
    }
}
