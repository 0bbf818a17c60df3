/*
 * ListView that draws one extra row view over its top edge. bindAdapter installs a
 * ProductTypeAdapter and a PinnedSectionScrollListener. measureAndLayoutPinned gets the row view
 * for a position from the adapter, measures and lays it out, and stores it as pinnedView.
 * dispatchDraw paints the list as usual and then draws pinnedView on top, inside the list padding,
 * shifted by pinnedOffset and clipped to the view's own height.
 */
package com.selranix.tini_live.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.selranix.tini_live.activity.buythings.shoppingadapter.ProductTypeAdapter;

/**
 * ListView that has ability to pin it's section row in the top.
 * <p/>
 * <p>All rows are displayed simply in ListView.
 * There is a special type of row that considered as section.
 * Section view will be pinned when it's going to leave top screen area.</p>
 */
public class PinnedSectionListView extends ListView
{

	/**
	 * Always this same view, assigned in initialize.
	 */
	private ListView listView;

	public PinnedSectionListView(Context context)
	{
		super(context);
		initialize();
	}

	public PinnedSectionListView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initialize();
	}

	public PinnedSectionListView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		initialize();
	}

	String className = this.getClass().getSimpleName();
	String label = "";
	
	ProductTypeAdapter adapter;
	View pinnedView;
	/**
	 * Becomes true after dispatchDraw has drawn the pinned view once.
	 */
	boolean pinnedViewDrawn;
	/**
	 * Vertical shift applied when the pinned view is drawn. This class only reads it.
	 */
	int pinnedOffset;

	/**
	 * Scroll listener installed together with the adapter.
	 */
	private AbsListView.OnScrollListener scrollListener = new PinnedSectionScrollListener(this);

	/**
	 * Needs bindAdapter to have run first, since the adapter builds the view.
	 */
	synchronized void measureAndLayoutPinned(int position)
	{
		View v = adapter.getItemView(position, this);
		// The row's params must be LinearLayout.LayoutParams or null, otherwise the cast throws.
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) v.getLayoutParams();
		if (lp == null)
		{
			// With no params, the row is treated as MATCH_PARENT wide and WRAP_CONTENT tall.
			lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		}
		// lp.height is read as a MeasureSpec. A fixed height such as 48 has mode UNSPECIFIED and
		// size 48.
		int lpHeightMode = MeasureSpec.getMode(lp.height);
		int lpHeightSize = MeasureSpec.getSize(lp.height);

		int heightMode = lpHeightMode;
		// For a fixed height, the mode becomes EXACTLY.
		if (lpHeightMode == MeasureSpec.UNSPECIFIED)
		{
			heightMode = MeasureSpec.EXACTLY;
		}
		int height = this.getHeight() - listView.getListPaddingTop() - listView.getListPaddingBottom();
		// The height is capped at the list's inner height; e.g. lp.height 48 in an 800-pixel inner
		// area is measured EXACTLY at 48.
		if (lpHeightSize <= height)
		{
			height = lpHeightSize;
		}
		// The width is exact: the list width minus the left and right list padding.
		v.measure(MeasureSpec.makeMeasureSpec(this.getWidth() - listView.getListPaddingLeft() - listView.getListPaddingRight(), MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(height, heightMode));
		// Laid out at the origin; dispatchDraw gives the on-screen position by translating the
		// canvas.
		v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
		// Replaces any earlier pinned view.
		pinnedView = v;
	}

	private void initialize()
	{
		// listView is just this view, so every listView call acts on the list itself.
		listView = this;
		pinnedViewDrawn = false;
	}

	/**
	 * Returns the adapter from bindAdapter. It is null if only setAdapter was used.
	 */
	@Override
	public ProductTypeAdapter getAdapter()
	{
		return adapter;
	}

	/**
	 * Use this instead of setAdapter so that getAdapter and measureAndLayoutPinned see the adapter
	 * and the scroll listener is installed.
	 */
	public void bindAdapter(ProductTypeAdapter adapter)
	{
		this.adapter = adapter;
		listView.setAdapter(adapter);
		listView.setOnScrollListener(scrollListener);
	}

	@Override
	protected void dispatchDraw(Canvas canvas)
	{
		// The rows are drawn first, so the pinned view paints over them.
		super.dispatchDraw(canvas);
		if (pinnedView != null)
		{
			View v = pinnedView;

			canvas.save();

			// The clip keeps the view's height while the offset moves the drawing; e.g. height 60
			// and offset -20 show the view's rows 20 to 60 in the top 40 pixels of the window.
			int clipHeight = v.getHeight();

			canvas.clipRect(listView.getListPaddingLeft(), listView.getListPaddingTop(), listView.getListPaddingLeft() + v.getWidth(),
					listView.getListPaddingTop() + clipHeight);

			canvas.translate(listView.getListPaddingLeft(), listView.getListPaddingTop() + pinnedOffset);

			// pinnedView does not have to be a child of this list. It is drawn using the layout
			// from measureAndLayoutPinned.
			drawChild(canvas, v, getDrawingTime());

			canvas.restore();
			pinnedViewDrawn = true;
		}
	}

}
