package com.selranix.tini_live.views.SwipeListView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A ListView whose rows slide sideways to reveal what lies behind them (a delete button, say).
 * Each row is a layout whose last child is the sliding part, laid over the children before it.
 */
public class SwipeListView extends ListView {
	/**
	 * Values for setSwipeMode.
	 */
	public static final int SWIPE_MODE_BOTH = 1;
	public static final int SWIPE_MODE_RIGHT = 2;
	public static final int SWIPE_MODE_LEFT = 3;
	public static final int SWIPE_ACTION_REVEAL = 0;

	/** Keeps the swipe state of the rows and moves them. */
	SwipeActionListener touchListener;
	private SwipeListViewTouchListener swipeTouchListener;
	private SwipeDataSetObserver dataSetObserver = new SwipeDataSetObserver(this);
	private ListAdapter swipeAdapter;

	public SwipeListView(Context context) {
		this(context, null);
	}

	public SwipeListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		swipeTouchListener = new SwipeListViewTouchListener(this);
		// Both fields hold the same object. The setters go through the concrete class for the
		// fields the interface lacks.
		touchListener = swipeTouchListener;
		setOnTouchListener(swipeTouchListener);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// The old adapter is unhooked first, so its later changes no longer close rows.
		if (swipeAdapter != null) {
			swipeAdapter.unregisterDataSetObserver(dataSetObserver);
		}
		super.setAdapter(adapter);
		swipeAdapter = adapter;
		// Row states are per position, and positions of the old data no longer apply.
		touchListener.resetItems();
		if (adapter != null) {
			adapter.registerDataSetObserver(dataSetObserver);
		}
	}

	/** One of the SWIPE_MODE_ values: the directions a row may be swiped. */
	public void setSwipeMode(int swipeMode) {
		swipeTouchListener.swipeMode = swipeMode;
	}

	/** What a swipe to the left does; SWIPE_ACTION_REVEAL keeps the row open. */
	public void setSwipeActionLeft(int swipeActionLeft) {
		swipeTouchListener.swipeActionLeft = swipeActionLeft;
	}

	/** How much of the sliding part stays in view, in pixels, when a row is open to the left. */
	public void setOffsetLeft(float offsetLeft) {
		swipeTouchListener.offsetLeft = offsetLeft;
	}

	public void setAnimationTime(long animationTime) {
		swipeTouchListener.animationTime = animationTime;
	}

	/** The adapter's data changed: open rows close. */
	void onListChanged() {
		touchListener.closeOpenItems();
	}

	/** Dismisses the row at position: its state is dropped and the rows are drawn anew. */
	public void dismiss(int position) {
		// animateDismiss also resets every open and pending row.
		touchListener.animateDismiss(new int[] { position });
	}

	/** Closes the row at position. */
	public void closeAnimate(int position) {
		touchListener.closeItem(position);
	}

	@Override
	protected void layoutChildren() {
		super.layoutChildren();
		// Rows are recycled, so after each layout every row's slide is set from its own position's
		// state.
		touchListener.refreshRows();
	}
}
