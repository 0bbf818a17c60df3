/*
 * On each adapter data change, calls the SwipeListView's onListChanged first and then resetItems
 * on its touch listener, in that order.
 */
package com.selranix.tini_live.views.SwipeListView;

import android.database.DataSetObserver;

class SwipeDataSetObserver extends DataSetObserver {

    final SwipeListView swipeListView;

    SwipeDataSetObserver(SwipeListView swipeListView) {
        this.swipeListView = swipeListView;
    }

    @Override
    public void onChanged() {
        super.onChanged();
        swipeListView.onListChanged();
        swipeListView.touchListener.resetItems();
    }
}
