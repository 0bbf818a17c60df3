/*
 * ViewPager whose swiping can be switched off. When it is off, the pager neither intercepts nor
 * handles touches, so the pages still get touches but cannot be swiped.
 */
package com.selranix.tini_live.views;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ScrollViewPager extends ViewPager
{
	private boolean touchScrollEnabled = true;

	public ScrollViewPager(Context context)
	{
		super(context);
	}

	public ScrollViewPager(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev)
	{
		if (!touchScrollEnabled)
		{
			// When disabled, it intercepts nothing, so children get all touches.
			return false;
		}
		try
		{
			// An IllegalArgumentException from ViewPager's interception is caught, and the touch
			// is then not intercepted.
			return super.onInterceptTouchEvent(ev);
		}
		catch (IllegalArgumentException ex)
		{
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev)
	{
		if (!touchScrollEnabled)
		{
			// Returning false leaves the touch to the parent.
			return false;
		}
		return super.onTouchEvent(ev);
	}

	@Override
	public void setAdapter(PagerAdapter adapter)
	{
		super.setAdapter(adapter);
	}

	public void setEnableTouchScroll(boolean enable)
	{
		touchScrollEnabled = enable;
	}
}
