/*
 * Routes gestures on a HorizontalListView: down and fling go back to the list, scrolls add the
 * horizontal distance to the list's nextX and request a relayout, and long presses and confirmed
 * taps are hit-tested against the visible children. A child's adapter position is leftViewIndex +
 * 1 + its child index, so the list must keep leftViewIndex as the position just before its first
 * child.
 */
package com.selranix.tini_live.views;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Forwards gestures on the list to the list itself and dispatches
 * click, long click and selection events to the touched child.
 */
class HorizontalGestureListener extends GestureDetector.SimpleOnGestureListener {

    final HorizontalListView listView;

    HorizontalGestureListener(HorizontalListView listView) {
        this.listView = listView;
    }

    /**
     * Intersection of a view with the touch points
     * @param ev the touch point
     * @param v the testing view
     * @return is intersected
     */
    private boolean isTouchInView(MotionEvent ev, View v) {
        Rect viewRect  = new Rect();
        int[] listViewCoords = new int[2];
        v.getLocationOnScreen(listViewCoords);
        int x = listViewCoords[0];
        int y = listViewCoords[1];
        int l = x + v.getWidth();
        int b = y + v.getHeight();
        viewRect.set(x, y, l, b);
        // Raw coordinates are used because the child's rectangle comes from getLocationOnScreen,
        // which is in screen space.
        return viewRect.contains((int)ev.getRawX(), (int)ev.getRawY());
    }

    @Override
    public boolean onDown(MotionEvent ev) {
        return listView.onDown(ev);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return listView.onFling(e1, e2, velocityX, velocityY);
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // nextX is changed while holding the list's own monitor, so this update is serialized with
        // any other code that synchronizes on the list.
        synchronized(listView) {
            listView.nextX += (int) distanceX;
        }
        listView.requestLayout();

        return true;
    }

    @Override
    public void onLongPress(MotionEvent ev) {
        int childCount = listView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = listView.getChildAt(i);
            if (!isTouchInView(ev, child)) {
                continue;
            }

            // For example, with leftViewIndex -1 the first child reports position 0 and that
            // position's item id.
            if (listView.onItemLongClickListener != null)
                listView.onItemLongClickListener.onItemLongClick(listView, child, listView.leftViewIndex + 1 + i, listView.adapter
                        .getItemId(i + (listView.leftViewIndex + 1)));
            // Only the first child under the touch gets the event.
            break;
        }
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        for (int i = 0; i < listView.getChildCount(); i++) {
            View child = listView.getChildAt(i);
            if (!isTouchInView(e, child)) {
                continue;
            }

            if (listView.onItemClickListener != null)
                listView.onItemClickListener.onItemClick(listView, child, listView.leftViewIndex + 1 + i, listView.adapter
                        .getItemId(listView.leftViewIndex + 1 + i));
            if (listView.onItemSelectedListener != null)
                listView.onItemSelectedListener.onItemSelected(listView, child, listView.leftViewIndex + 1 + i, listView.adapter.getItemId(listView.leftViewIndex + 1 + i));

            break;
        }
        // The tap is consumed even when no child was under it.
        return true;
    }

}
