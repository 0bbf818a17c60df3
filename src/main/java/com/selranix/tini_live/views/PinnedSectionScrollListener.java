/*
 * Keeps the pinned section header of a PinnedSectionListView in step with scrolling by comparing
 * the father names of the first two visible product classes. When they differ, a section boundary
 * is on screen and the header is offset by the first child's top so it moves with it; otherwise it
 * is rebuilt only when missing, not yet drawn, or for a new section, with the offset reset to
 * zero. label carries the last seen father name from one call to the next.
 */
package com.selranix.tini_live.views;

import android.util.Log;
import android.view.View;
import android.widget.AbsListView;

import com.selranix.tini_live.entity.buyThings.ProductClassInfo;

class PinnedSectionScrollListener implements AbsListView.OnScrollListener {

    final PinnedSectionListView listView;

    PinnedSectionScrollListener(PinnedSectionListView listView) {
        this.listView = listView;
    }

    @Override public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        ProductClassInfo temp1 = listView.adapter.getProductClass(firstVisibleItem);
        // The adapter must answer for firstVisibleItem + 1 as well as the first visible item.
        ProductClassInfo temp2 = listView.adapter.getProductClass(firstVisibleItem + 1);

        if (!temp1.getFatherName().equals(temp2.getFatherName())) {
            View firstChild = view.getChildAt(0);
            if (firstChild != null) {
                listView.pinnedOffset = firstChild.getTop();
                listView.measureAndLayoutPinned(firstVisibleItem);
                listView.postInvalidate();
            }
        }
        else if (listView.pinnedView == null || !listView.pinnedViewDrawn) {
            listView.measureAndLayoutPinned(firstVisibleItem);
        }
        else {
            if (!temp1.getFatherName().equals(listView.label)) {
                listView.measureAndLayoutPinned(firstVisibleItem);
                Log.d(listView.className, "create    merge " + firstVisibleItem);
            }
            else
                Log.d(listView.className, "recycle  " + firstVisibleItem);
            listView.pinnedOffset = 0;
        }

        listView.label = temp1.getFatherName();
    }

    @Override public void onScrollStateChanged(AbsListView view, int scrollState) {
        // When scrolling stops the header is laid out again for the first visible position and
        // redrawn.
        if (scrollState == SCROLL_STATE_IDLE) {
            listView.measureAndLayoutPinned(view.getFirstVisiblePosition());
            Log.d(listView.className, "stop at " + view.getFirstVisiblePosition());
            listView.invalidate();
        }
    }
}
