/*
 * Watches the purchase records list. Pull-to-refresh works only while the first item is fully
 * visible. The next page loads once the last row, which is the footer while hasMore is set,
 * becomes fully visible.
 */
package com.selranix.tini_live.activity.internet_traffic;

import android.support.v7.widget.RecyclerView;

/**
 * 滚动翻页处理
 *
 */
class PurchaseRecordsScrollListener extends RecyclerView.OnScrollListener {
    final PurchaseTrafficRecordsAct activity;

    PurchaseRecordsScrollListener(PurchaseTrafficRecordsAct activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        //判断当前第一个item位置如果在第一位，下拉生效，否则下拉失效
        activity.swipeRefresh.setEnabled(activity.layoutManager.findFirstCompletelyVisibleItemPosition() == 0);
        // The loading flag stops repeat requests while a page is in flight. TrafficRecordsCallback
        // clears it, and on failure it also undoes the pageIndex increment. Example: with 15
        // records plus the footer, the count is 16, so position 15 triggers the load.
        if (!activity.recordsAdapter.isLoading() && activity.recordsAdapter.isHasMore()
                && activity.layoutManager.findLastCompletelyVisibleItemPosition() + 1
                == activity.recordsAdapter.getItemCount()) {
            activity.recordsAdapter.setLoading(true);
            activity.pageIndex++;
            activity.loadRecords();
        }
    }
}
