/*
 * Declares the position-based operations a swipe list asks of its swipe controller: opening,
 * closing, moving and animating rows, marking them pending, checked or swipeable, dismissing
 * several at once, and clearing or resetting state.
 */
package com.selranix.tini_live.views.SwipeListView;

public interface SwipeActionListener {
    void refreshRows();

    void openItem(int position);

    void moveItem(int position, float x);

    void animateItem(int position, int translationX, boolean animate);

    void setItemSwipeable(int position, boolean swipeable);

    void animateDismiss(int[] positions);

    void clearState();

    void closeItem(int position);

    void setItemPending(int position, boolean pending);

    int getItemState(int position);

    void closeOpenItems();

    void setPendingDismiss(int position, boolean dismiss);

    void resetItems();

    void setItemChecked(int position, boolean checked);

    void clearSelection();
}
