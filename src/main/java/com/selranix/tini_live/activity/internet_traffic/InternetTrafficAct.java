/*
 * Hub screen whose two layouts open the coupon list and the traffic shop; initView must run before
 * initData, which attaches the entry listeners to the layouts found there.
 */
package com.selranix.tini_live.activity.internet_traffic;

import android.os.Bundle;
import android.widget.RelativeLayout;

import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;

/**
 * 移动流量站主界面
 */
public class InternetTrafficAct extends BaseActivity{
    /**流量券入口layout**/
    private RelativeLayout availableTrafficLayout;
    /**流量商城入口layout**/
    private RelativeLayout buyTrafficLayout;

    @Override
    protected void initView() {
        availableTrafficLayout = (RelativeLayout) findViewById(R.id.available_traffic_layout);
        buyTrafficLayout = (RelativeLayout) findViewById(R.id.buy_traffic_layout);
    }

    @Override
    protected void initData() {
        // Each listener keeps this activity so it can build its intent from the activity's
        // context.
        availableTrafficLayout.setOnClickListener(new AvailbleTrafficEntryListener(this));
        buyTrafficLayout.setOnClickListener(new TrafficShopEntryListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_internet_traffic);
        setActionBarTitle("移动流量站",true);
        initView();
        initData();
    }
}
