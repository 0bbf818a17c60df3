/*
 * Shows the user's coupons in three swipeable tabs. Each tab is a CouponFragment that loads one
 * roll-type code from the server. onCreate sets the layout before initView looks up the pager and
 * tab strip.
 */
package com.selranix.tini_live.activity.coupon;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;
import com.selranix.tini_live.adapter.ViewPagerAdapter;

public class CouponActivity extends BaseActivity {

	private ViewPager viewPager;

    /**
     * Each fragment gets its own code. CouponListCallback treats "1004" as expired and greys those
     * items.
     */
    private void setupPages(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(CouponFragment.newInstance("1001"), "未使用");
        adapter.addFragment(CouponFragment.newInstance("1004"), "已过期");
        adapter.addFragment(CouponFragment.newInstance("1002"), "已使用");
        viewPager.setAdapter(adapter);
    }


    @Override
    protected void initView() {
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // With three pages, a limit of 3 keeps every fragment's view alive, so swiping neither
        // recreates views nor repeats their requests.
        viewPager.setOffscreenPageLimit(3);
        setupPages(viewPager);

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void initData() {
        
    }


    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_coupon);
		setActionBarTitle("优惠券", true);
		initView();
		initData();
	}
}
