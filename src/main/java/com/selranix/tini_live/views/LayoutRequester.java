/*
 * Runnable that asks the given HorizontalListView for a new layout pass each time it runs.
 */
package com.selranix.tini_live.views;

class LayoutRequester implements Runnable {
  final HorizontalListView listView;

  LayoutRequester(HorizontalListView listView) {
    this.listView = listView;
  }

  @Override public void run() {
    this.listView.requestLayout();
  }
}
