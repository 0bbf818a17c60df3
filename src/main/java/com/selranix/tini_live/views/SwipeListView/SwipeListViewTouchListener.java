/*
 * Tracks one touch at a time. ACTION_DOWN records the row under the finger and its front view's
 * translation, and ACTION_MOVE starts a swipe once the finger passes the touch slop in an allowed
 * direction, then drags the front view. ACTION_UP or ACTION_CANCEL settles the row open or closed.
 * Open, locked, checked and pending marks are kept per adapter position in sparse arrays, and
 * refreshRows reapplies each row's translation to recycled rows after a layout.
 */
package com.selranix.tini_live.views.SwipeListView;

import android.util.SparseBooleanArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;

/**
 * Follows a finger across a row of a SwipeListView, slides the row's front view with it, and keeps
 * which rows are open, checked or pending.
 */
class SwipeListViewTouchListener implements View.OnTouchListener, SwipeActionListener {
	static final int STATE_CLOSED = 0;
	static final int STATE_OPEN = 1;

	private final SwipeListView listView;
	/**
	 * Distance the finger must move sideways before a swipe starts, so taps and vertical scrolls
	 * still reach the list.
	 */
	private final int slop;
	int swipeMode = SwipeListView.SWIPE_MODE_BOTH;
	int swipeActionLeft = SwipeListView.SWIPE_ACTION_REVEAL;
	float offsetLeft;
	long animationTime;
	private final SparseBooleanArray opened = new SparseBooleanArray();
	private final SparseBooleanArray locked = new SparseBooleanArray();
	private final SparseBooleanArray checked = new SparseBooleanArray();
	private final SparseBooleanArray pending = new SparseBooleanArray();
	private int downPosition = AdapterView.INVALID_POSITION;
	private float downX;
	private float startTranslation;
	private boolean swiping;

	SwipeListViewTouchListener(SwipeListView listView) {
		this.listView = listView;
		slop = ViewConfiguration.get(listView.getContext()).getScaledTouchSlop();
	}

	private View frontView(int position) {
		// Gives null when the position is not shown or is INVALID_POSITION, since getChildAt
		// returns null outside the children.
		return frontOf(listView.getChildAt(position - listView.getFirstVisiblePosition()));
	}

	/** A row's sliding part: the last child of the row, laid over the others. */
	private static View frontOf(View row) {
		if (!(row instanceof ViewGroup) || ((ViewGroup) row).getChildCount() < 2) {
			return null;
		}
		return ((ViewGroup) row).getChildAt(((ViewGroup) row).getChildCount() - 1);
	}

	private float openTranslation(View front) {
		// Fully open, the front slides left by its width less offsetLeft. Example: width 720 and
		// offsetLeft 200 give -520.
		return -(front.getWidth() - offsetLeft);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			swiping = false;
			downPosition = listView.pointToPosition((int) event.getX(), (int) event.getY());
			downX = event.getRawX();
			View front = frontView(downPosition);
			startTranslation = front == null ? 0 : front.getTranslationX();
			// Returns false so the list still gets the down event and can scroll or click.
			return false;
		case MotionEvent.ACTION_MOVE:
			if (downPosition == AdapterView.INVALID_POSITION || locked.get(downPosition)
					|| frontView(downPosition) == null) {
				return false;
			}
			float dx = event.getRawX() - downX;
			if (!swiping && Math.abs(dx) > slop) {
				// In left mode, a right drag is still allowed on an open row, so that row can be
				// swiped shut.
				boolean allowed = swipeMode == SwipeListView.SWIPE_MODE_BOTH
						|| (swipeMode == SwipeListView.SWIPE_MODE_LEFT && (dx < 0 || opened.get(downPosition)))
						|| (swipeMode == SwipeListView.SWIPE_MODE_RIGHT && dx > 0);
				if (allowed) {
					swiping = true;
					// Once swiping starts, the parents may not take the gesture, and the list is
					// sent a cancel so it drops its own press and scroll.
					listView.requestDisallowInterceptTouchEvent(true);
					MotionEvent cancel = MotionEvent.obtain(event);
					cancel.setAction(MotionEvent.ACTION_CANCEL);
					listView.onTouchEvent(cancel);
					cancel.recycle();
				}
			}
			if (swiping) {
				View f = frontView(downPosition);
				// Clamped between the open translation and 0. Example: with open -520 and start 0,
				// dx -600 gives -520 and dx 50 gives 0.
				moveItem(downPosition, Math.max(openTranslation(f), Math.min(0, startTranslation + dx)));
				return true;
			}
			return false;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (swiping) {
				swiping = false;
				View f = frontView(downPosition);
				// A row released past half of the open distance opens; otherwise it closes.
				// Example: with open -520, a release at -300 opens the row and a release at -200
				// closes it.
				if (f != null && f.getTranslationX() < openTranslation(f) / 2) {
					openItem(downPosition);
				} else {
					closeItem(downPosition);
				}
				return true;
			}
			return false;
		default:
			return false;
		}
	}

	@Override
	public void refreshRows() {
		int first = listView.getFirstVisiblePosition();
		for (int i = 0; i < listView.getChildCount(); i++) {
			View front = frontOf(listView.getChildAt(i));
			// Skips the row being dragged, so a layout in the middle of a swipe does not snap it
			// back.
			if (front != null && !(swiping && first + i == downPosition)) {
				front.setTranslationX(opened.get(first + i) ? openTranslation(front) : 0);
			}
		}
	}

	@Override
	public void openItem(int position) {
		// Marked open even when the row is not shown, so refreshRows gives it the open translation
		// once it appears.
		opened.put(position, true);
		View front = frontView(position);
		if (front != null) {
			animateItem(position, (int) openTranslation(front), true);
		}
	}

	@Override
	public void moveItem(int position, float x) {
		View front = frontView(position);
		if (front != null) {
			front.setTranslationX(x);
		}
	}

	@Override
	public void animateItem(int position, int translationX, boolean animate) {
		View front = frontView(position);
		if (front == null) {
			return;
		}
		// With animationTime 0 or with animate false, the front jumps straight to its place.
		if (animate && animationTime > 0) {
			front.animate().translationX(translationX).setDuration(animationTime);
		} else {
			front.setTranslationX(translationX);
		}
	}

	@Override
	public void setItemSwipeable(int position, boolean swipeable) {
		locked.put(position, !swipeable);
	}

	@Override
	public void animateDismiss(int[] positions) {
		for (int position : positions) {
			opened.delete(position);
			checked.delete(position);
			pending.delete(position);
		}
		// resetItems then clears every open and pending mark, not only those of the dismissed
		// positions.
		resetItems();
		refreshRows();
	}

	@Override
	public void clearState() {
		opened.clear();
		locked.clear();
		checked.clear();
		pending.clear();
	}

	@Override
	public void closeItem(int position) {
		opened.put(position, false);
		animateItem(position, 0, true);
	}

	@Override
	public void setItemPending(int position, boolean isPending) {
		pending.put(position, isPending);
	}

	@Override
	public int getItemState(int position) {
		return opened.get(position) ? STATE_OPEN : STATE_CLOSED;
	}

	@Override
	public void closeOpenItems() {
		// closeItem only overwrites existing keys with false, so the array's size and order stay
		// fixed during this loop.
		for (int i = 0; i < opened.size(); i++) {
			if (opened.valueAt(i)) {
				closeItem(opened.keyAt(i));
			}
		}
	}

	@Override
	public void setPendingDismiss(int position, boolean dismiss) {
		pending.put(position, dismiss);
	}

	@Override
	public void resetItems() {
		// Locked and checked marks are kept here, unlike in clearState.
		opened.clear();
		pending.clear();
		downPosition = AdapterView.INVALID_POSITION;
		swiping = false;
	}

	@Override
	public void setItemChecked(int position, boolean isChecked) {
		checked.put(position, isChecked);
	}

	@Override
	public void clearSelection() {
		checked.clear();
	}
}
