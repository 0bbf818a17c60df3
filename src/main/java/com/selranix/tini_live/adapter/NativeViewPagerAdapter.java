/*
 * Pages through a fixed list of prebuilt views. A page is added to the ViewPager when it is
 * instantiated and the same view is removed when it is destroyed. Each page's key object is the
 * view itself, so isViewFromObject compares by identity.
 */
package com.selranix.tini_live.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class NativeViewPagerAdapter extends PagerAdapter implements View.OnClickListener{
	private List<View> pages;
	private Context context;
	public NativeViewPagerAdapter(List<View> pages, Context context) {
		this.context = context;
		this.pages = pages;
	}
	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView(pages.get(position));
		
	}

	@Override
	public int getCount() {
		return pages.size();
	}

	@Override
	public Object instantiateItem(View container, int position) {
		View page=pages.get(position);
		// The adapter becomes the page's click listener again each time the page is instantiated.
		page.setOnClickListener(this);
		((ViewPager) container).addView(page);
		return pages.get(position);
	}


	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}

	@Override
	public void onClick(View view) {
		Object tag=view.getTag();
		if (tag != null) {

		}
	}

}
