/*
 * Flow layout that places children left to right and starts a new row when the summed child widths
 * of a row reach the layout's width. onMeasure measures each child at its natural size, computes
 * its rectangle and stores it per child in childRects. onLayout only applies those stored
 * rectangles, so it depends on a measure pass having run first. The measured height is the lowest
 * child bottom.
 */
package com.selranix.tini_live.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import java.util.Hashtable;

public class NewlineLayout extends LinearLayout {
	Hashtable childRects = new Hashtable();
	int currentLeft;
	int currentRight;
	int currentTop;
	int currentBottom;

	public NewlineLayout(Context context) {
		super(context);
	}

	public NewlineLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NewlineLayout(Context context, int defaultWidth, int defaultHeight) {
		super(context);
	}

	/**
	 * Recursively adds the widths of the earlier children in the same row plus an 8-pixel gap
	 * after each, starting from the left padding; e.g. indexInLine 2 with earlier widths 40 and 60
	 * gives paddingLeft + 40 + 8 + 60 + 8.
	 */
	public int computeLeft(int indexInLine, int index) {

		if (indexInLine > 0) {
			return computeLeft(indexInLine - 1, index - 1)
					+ this.getChildAt(index - 1).getMeasuredWidth()
					+ 8;
		}
		return getPaddingLeft();
	}

	@Override
	protected LayoutParams generateDefaultLayoutParams() {
		return new LayoutParams(1, 1);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		int cnt = getChildCount();
		for (int i = 0; i < cnt; i++) {
			View child = getChildAt(i);
			NewlineLayoutState state = ((NewlineLayoutState) this.childRects
					.get(child));
			if (state != null) {
				// The state fields hold left, top, right and bottom in that order, as onMeasure
				// fills them.
				child.layout(state.lineIndex, state.lineStart, state.lineEnd,
						state.lineHeight);
			} else {
				// A child with no stored rectangle, such as one added after the last measure, is
				// not positioned; only a log line is written.
				Log.i("MyLayout", "error");
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int count = getChildCount();
		// 1.初始化父控件的左上右下
		// These are reset on every measure pass so that rows from a previous pass do not carry
		// over.
		currentLeft = currentRight = currentBottom = 0;
		currentTop = 5;
		int lineUsedWidth = 0;
		int maxBottom = 0;
		int currentLineFirstIndex = 0;
		for (int i = 0; i < count; i++) {
			// 2.拿到子控件，并测量其宽高
			View child = getChildAt(i);
			// A spec of 0 is UNSPECIFIED with size 0, so each child reports its natural size
			// whatever this layout's width is.
			child.measure(0, 0);

			// 3.得到已经使用的宽度
			int childWidth = child.getMeasuredWidth();
			int childHeight = child.getMeasuredHeight();
			lineUsedWidth = lineUsedWidth + childWidth;

			NewlineLayoutState state = new NewlineLayoutState(this);
			currentLeft = computeLeft(i - currentLineFirstIndex, i);
			currentRight = currentLeft + child.getMeasuredWidth();
			// 4.判断换行
			if (lineUsedWidth >= width) {

				// 4.1 新行时，当前的start为0
				currentLeft = 0;
				// 4.2 那么右边的即为当前控件的距离左边的总边距
				currentRight = currentLeft + child.getMeasuredWidth();
				// 4.3 同时，当前控件距离父控件顶部的边距也重新计算，行间距为5
				currentTop = maxBottom + 5;
				// 4.4 新的一行，那么lineUsedWidth也要重新给他赋值
				lineUsedWidth = childWidth;

				// Later children in this row count positions from here. The wrap test sums child
				// widths only, without the gaps or padding; e.g. width 300 and widths 120, 120,
				// 100 give 340 at the third child, which moves to a new row at x 0, maxBottom + 5
				// pixels down.
				currentLineFirstIndex = i;
			}
			// 5.当前行不需要换行，则不需要改变currentTop的值
			// 但是需要计算currentBottom的值
			currentBottom = currentTop + child.getMeasuredHeight();
			maxBottom = Math.max(maxBottom, currentBottom);
			state.lineIndex = currentLeft;
			// The top gets 3 extra pixels but the bottom does not, so each child is laid out 3
			// pixels shorter than it measured.
			state.lineStart = currentTop+3;
			state.lineEnd = currentRight;
			state.lineHeight = currentBottom;
			this.childRects.put(child, state);
		}
		// The height is the lowest child bottom. It is 0 when there are no children.
		setMeasuredDimension(width, maxBottom);
	}
}
