/*
 * Holds a current index into a list adapter and draws five rows centred on it, between two guide
 * lines. Every change of index, from a caller or from a drag, goes through setCurrentItem. That
 * method wraps or clamps the index and tells each added listener only when the index really
 * changes. During a drag, dragged holds the part of a row not yet turned and shifts the drawn rows
 * by it; lifting or cancelling drops it, so the rows snap back into place.
 */
package com.selranix.tini_live.views.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A picker wheel: the current item in the middle, its neighbours above and below. Dragging turns
 * the wheel one item per row height; a cyclic wheel wraps around at its ends.
 */
public class WheelView extends View {
	private static final int VISIBLE_ITEMS = 5;
	private ListWheelAdapter adapter;
	private int currentItem;
	private boolean cyclic;
	private final List<WheelChangedListener> changingListeners = new ArrayList<WheelChangedListener>();
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private float lastY;
	private float dragged;

	public WheelView(Context context) {
		super(context);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdapter(ListWheelAdapter adapter) {
		this.adapter = adapter;
		// Running the stored index through setCurrentItem again fits it to the new list's size.
		setCurrentItem(currentItem);
		invalidate();
	}

	public void setCyclic(boolean cyclic) {
		this.cyclic = cyclic;
		invalidate();
	}

	public void addChangingListener(WheelChangedListener listener) {
		changingListeners.add(listener);
	}

	public int getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(int index) {
		if (adapter == null || adapter.getItemsCount() == 0) {
			return;
		}
		int count = adapter.getItemsCount();
		if (cyclic) {
			// A cyclic wheel wraps in both directions: with 5 items, -1 becomes 4 and 7 becomes 2.
			index = ((index % count) + count) % count;
		} else {
			index = Math.max(0, Math.min(index, count - 1));
		}
		if (index != currentItem) {
			int old = currentItem;
			currentItem = index;
			for (WheelChangedListener listener : changingListeners) {
				listener.onChanged(this, old, currentItem);
			}
			invalidate();
		}
	}

	public String getCurrentText() {
		return adapter == null ? null : adapter.getItem(currentItem);
	}

	private int itemHeight() {
		// At least 1, so the step size in onTouchEvent is never zero before layout.
		return Math.max(1, getHeight() / VISIBLE_ITEMS);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (adapter == null || adapter.getItemsCount() == 0) {
			return;
		}
		int count = adapter.getItemsCount();
		int h = itemHeight();
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(h * 0.5f);
		// Offsets run from -2 to 2 around the current item; a non-cyclic wheel leaves the slots
		// past its ends empty.
		for (int i = -VISIBLE_ITEMS / 2; i <= VISIBLE_ITEMS / 2; i++) {
			int index = currentItem + i;
			if (cyclic) {
				index = ((index % count) + count) % count;
			} else if (index < 0 || index >= count) {
				continue;
			}
			paint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
			// The extra fifth of a row lowers each baseline below its row's centre line.
			float y = getHeight() / 2 + i * h + dragged + h * 0.2f;
			canvas.drawText(adapter.getItem(index), getWidth() / 2, y, paint);
		}
		paint.setColor(Color.LTGRAY);
		canvas.drawLine(0, getHeight() / 2 - h / 2, getWidth(), getHeight() / 2 - h / 2, paint);
		canvas.drawLine(0, getHeight() / 2 + h / 2, getWidth(), getHeight() / 2 + h / 2, paint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = event.getY();
			dragged = 0;
			// Keeps a scrolling parent from taking over the vertical drag.
			getParent().requestDisallowInterceptTouchEvent(true);
			break;
		case MotionEvent.ACTION_MOVE:
			dragged += event.getY() - lastY;
			lastY = event.getY();
			// Whole rows dragged become steps, cut toward zero: with 50-pixel rows, 120 pixels
			// down gives 2 steps and leaves 20, and dragging down turns to earlier items.
			int steps = (int) (dragged / itemHeight());
			if (steps != 0) {
				dragged -= steps * itemHeight();
				setCurrentItem(currentItem - steps);
			}
			invalidate();
			break;
		default:
			// Up, cancel or any other action ends the drag.
			dragged = 0;
			invalidate();
			break;
		}
		return true;
	}
}
