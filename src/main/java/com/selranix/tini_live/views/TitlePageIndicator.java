/*
 * Draws one title per page of a ViewPager in equal-width slots across the view, colours the
 * current one and underlines its slot with a 4-pixel bar. setViewPager must come first: it
 * registers this view as the pager's page-change listener and copies the pager's current item.
 * Until then the page count is zero, so nothing is drawn and taps do nothing. onPageSelected keeps
 * currentPage in step with swipes, and a tap turns the pager, which reports back through that same
 * listener.
 */
package com.selranix.tini_live.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows the titles of a ViewPager's pages in a row, the current one highlighted and underlined.
 * A tap on a title turns to its page.
 */
public class TitlePageIndicator extends View implements PageIndicator {
	private ViewPager viewPager;
	private int currentPage;
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * Colour of the current title and of the underline bar.
	 */
	private int selectedColor = Color.parseColor("#e4007c");

	public TitlePageIndicator(Context context) {
		super(context);
	}

	public TitlePageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setViewPager(ViewPager viewPager) {
		this.viewPager = viewPager;
		// This replaces any listener the pager had, so onPageSelected here is what moves the
		// highlight.
		viewPager.setOnPageChangeListener(this);
		currentPage = viewPager.getCurrentItem();
		invalidate();
	}

	private int getPageCount() {
		if (viewPager == null || viewPager.getAdapter() == null) {
			return 0;
		}
		return viewPager.getAdapter().getCount();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// onDraw sizes the titles at 0.4 of the height, their footer line below: 16sp titles need 2.5 times that.
		float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
		int height = getPaddingTop() + (int) Math.ceil(textSize / 0.4f) + getPaddingBottom();
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int count = getPageCount();
		if (count == 0) {
			return;
		}
		PagerAdapter adapter = viewPager.getAdapter();
		// Each page gets the same share of the width: 300 pixels and 3 pages give slots of 100,
		// with titles centred at 50, 150 and 250.
		float itemWidth = getWidth() / (float) count;
		paint.setTextSize(getHeight() * 0.4f);
		paint.setTextAlign(Paint.Align.CENTER);
		for (int i = 0; i < count; i++) {
			CharSequence title = adapter.getPageTitle(i);
			paint.setColor(i == currentPage ? selectedColor : Color.DKGRAY);
			canvas.drawText(title == null ? "" : title.toString(), itemWidth * i + itemWidth / 2,
					getHeight() * 0.6f, paint);
		}
		paint.setColor(selectedColor);
		canvas.drawRect(itemWidth * currentPage, getHeight() - 4, itemWidth * (currentPage + 1), getHeight(), paint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int count = getPageCount();
		if (count > 0 && event.getAction() == MotionEvent.ACTION_UP) {
			// The slot index is the touch x divided by the slot width: with 100-pixel slots, a
			// lift at x 250 picks page 2, and the range check drops touches outside the view.
			int page = (int) (event.getX() / (getWidth() / (float) count));
			if (page >= 0 && page < count) {
				viewPager.setCurrentItem(page);
			}
		}
		// Returning true claims the whole gesture from its ACTION_DOWN on, so the later ACTION_UP
		// reaches this view.
		return true;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		currentPage = position;
		invalidate();
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
