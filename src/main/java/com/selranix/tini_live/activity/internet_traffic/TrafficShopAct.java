/*
 * Traffic shop screen that requests the package list as soon as initView has found its views,
 * leaving display of the result to TrafficShopCallback, which works on the list view and progress
 * bar fields here.
 */
package com.selranix.tini_live.activity.internet_traffic;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;

import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;
import com.selranix.tini_live.api.LogCabinApi;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

/**
 * 流量商城
 */
public class TrafficShopAct extends BaseActivity{
    ListView trafficListView;

    SmoothProgressBar progressBar;

    EditText mobileNumberEdit;
    @Override
    protected void initView() {
        trafficListView = (ListView)findViewById(R.id.lv_traffic);
        progressBar = (SmoothProgressBar)findViewById(R.id.progress);
        mobileNumberEdit = (EditText)findViewById(R.id.et_mobile_number);
        // The views must be assigned before this call because the callback uses them; the request
        // itself carries no parameters.
        LogCabinApi.getSmsItemsList(null, new TrafficShopCallback(TrafficShopAct.this));
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_traffic_shop);
        setActionBarTitle("移动流量购买",true);
        initView();
        initData();
    }
}
