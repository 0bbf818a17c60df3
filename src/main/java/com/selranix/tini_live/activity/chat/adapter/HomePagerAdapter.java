/*
 * Pager adapter serving fragments from a list by position.
 */
package com.selranix.tini_live.activity.chat.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.view.ViewGroup;

import java.util.List;

public class HomePagerAdapter  extends FragmentPagerAdapter{
	private List<Fragment> fragments;
	private FragmentManager fragmentManager;
	private FragmentTransaction transaction;
	
	protected HomePagerAdapter() {
		super(null);
	}

	public int getCount() {

		return fragments.size();
	}

	public Fragment getItem(int position) {

		return fragments.get(position);
	}
	

	/**
	 * Replaces the default removal: the only effect is to open a transaction on the first call and
	 * keep it in the field; nothing is added to it or committed here.
	 */
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		if (transaction == null) {
			transaction = fragmentManager.beginTransaction();
		}
	}

}
