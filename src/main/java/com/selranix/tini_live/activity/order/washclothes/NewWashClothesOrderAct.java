/*
 * Order list screen with two tabs in a ViewPager: MyNetOrderFragment first and MyOrderFragment
 * second. The tab titles come from the pager adapter.
 */
package com.selranix.tini_live.activity.order.washclothes;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;
import com.selranix.tini_live.adapter.ViewPagerAdapter;

/**
 * Wash clothes order list
 */
public class NewWashClothesOrderAct extends BaseActivity {
    private ViewPager viewPager;

    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new MyNetOrderFragment(), "网络订单");
        adapter.addFragment(new MyOrderFragment(), "门店订单");
        viewPager.setAdapter(adapter);
    }

    @Override
    protected void initView() {
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // With only two pages, a limit of 2 keeps both fragments alive when switching tabs, so
        // neither reloads its list.
        viewPager.setOffscreenPageLimit(2);
        setupViewPager(viewPager);

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        // Run after the adapter is set so the tabs are built from the two page titles.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wash_clothes_order);
        setActionBarTitle("洗衣订单",true);
        initView();
        initData();
    }

}
