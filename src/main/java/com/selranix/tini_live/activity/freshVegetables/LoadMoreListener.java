package com.selranix.tini_live.activity.freshVegetables;

import com.selranix.tini_live.views.Performable;

/**
 * Loads the next page when the list reaches its end.
 */
class LoadMoreListener implements Performable {
    final VegetablesProtocolActivity activity;

    LoadMoreListener(VegetablesProtocolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void perform() {
        // This only forwards the end-of-list event. The activity decides which class and page to
        // load.
        activity.loadMore();
    }
}
