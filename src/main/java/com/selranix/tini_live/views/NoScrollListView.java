/*
 * LinearLayout that adds one child per adapter row, all at once, when the adapter is set. It
 * builds no further rows afterwards, does not recycle views and does not observe adapter changes.
 */
package com.selranix.tini_live.views;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

public class NoScrollListView extends LinearLayout implements View.OnClickListener
{
	public BaseAdapter adapter;

	public NoScrollListView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public NoScrollListView(Context context)
	{
		super(context);
	}

	public BaseAdapter getAdapter()
	{
		return adapter;
	}

	public void setAdapter(BaseAdapter adapter)
	{
		this.adapter = adapter;
		fillViews();
	}

	public void fillViews()
	{
		// An adapter must already be set. New rows are appended after any children already
		// present.
		int cnt = adapter.getCount();

		for (int i = 0; i < cnt; i++)
		{
			// Each row comes from the adapter's drop-down view, with no view to reuse and no
			// parent.
			View v = adapter.getDropDownView(i, null, null);
			// The tag holds the row's adapter position.
			v.setTag(i);
			addView(v);
		}
		Log.v("countTAG", "" + cnt);
	}

	@Override
	public void onClick(View v)
	{

	}

	/** As a list's setSelection, brings the row at the position into view. */
	public void setSelection(int position)
	{
		// The child index matches the adapter position only while the rows are the only children.
		// getChildAt gives null for an index outside the children.
		View row = getChildAt(position);
		row.requestRectangleOnScreen(new Rect(0, 0, row.getWidth(), row.getHeight()));
	}
	
}
