/*
 * Adapter observer for HorizontalListView. On a change it sets dataChanged and redraws. On
 * invalidation it resets the list before redrawing.
 */
package com.selranix.tini_live.views;

import android.database.DataSetObserver;

class ListDataObserver extends DataSetObserver {
  final HorizontalListView listView;

  ListDataObserver(HorizontalListView listView) {
    super();
    this.listView = listView;
  }

  @Override public void onChanged() {
    // The flag is written while holding the list view's monitor, the same lock used by any code
    // that synchronizes on that view.
    synchronized (listView) {
      listView.dataChanged = true;
    }
    listView.invalidate();
    listView.requestLayout();
  }

  @Override public void onInvalidated() {
    listView.reset();
    listView.invalidate();
    listView.requestLayout();
  }
}
