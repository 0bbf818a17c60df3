/*
 * Paged list of the user's traffic purchase orders, with pull-to-refresh. The first page loads
 * from initView, and onRefresh resets the page to 1 before loading again. loadRecords sends the
 * current pageIndex and pageSize and hands each reply to TrafficRecordsCallback, which, like the
 * scroll listener, shares this activity's package-private fields.
 */
package com.selranix.tini_live.activity.internet_traffic;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;
import com.selranix.tini_live.activity.internet_traffic.adapter.TrafficRecordsAdapter;
import com.selranix.tini_live.entity.internet_traffic.TrafficRecordsInfo;
import com.selranix.tini_live.api.LogCabinApi;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.HashMap;
import java.util.List;

/**
 * 流量购买记录
 */
public class PurchaseTrafficRecordsAct extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener{
    SmoothProgressBar progressBar;
    RecyclerView recordsView;
    LinearLayoutManager layoutManager;
    SwipeRefreshLayout swipeRefresh;
    LinearLayout noRecordsLayout;

    List<TrafficRecordsInfo> recordsList;
    TrafficRecordsAdapter recordsAdapter;
    // 当前页码与默认每页条数
    int pageIndex=1;
    /**
     * With the defaults, page 1 asks for 15 records; both values are sent as strings in
     * intSmallIndex and intTop.
     */
    int pageSize=15;
    @Override
    protected void initView() {
        progressBar = (SmoothProgressBar)findViewById(R.id.progress);
        noRecordsLayout = (LinearLayout)findViewById(R.id.layout_no_transaction_records);
        recordsView = (RecyclerView)findViewById(R.id.lv_traffic_records);
        swipeRefresh = (SwipeRefreshLayout)findViewById(R.id.swipe_container);
        swipeRefresh.setOnRefreshListener(PurchaseTrafficRecordsAct.this);
        swipeRefresh.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light);
        layoutManager = new LinearLayoutManager(recordsView.getContext());
        recordsView.setLayoutManager(layoutManager);
        recordsView.setOnScrollListener(new PurchaseRecordsScrollListener(this));
        // Loading here, after the refresh listener, layout manager and scroll listener are set,
        // starts the first request without any user action.
        loadRecords();
    }

    @Override
    protected void initData() {

    }

    /**
     * The request is built from the fields at call time, so a caller changes pageIndex before
     * calling; the search term is always empty.
     */
    public void loadRecords(){
        HashMap<String,Object> paramMap = new HashMap<String,Object>();
        paramMap.put("intCid",userInfo.getId());
        paramMap.put("intSmallIndex",String.valueOf(pageIndex));
        paramMap.put("intTop",String.valueOf(pageSize));
        paramMap.put("Search","");
        LogCabinApi.getSmsOrdersList(paramMap, new TrafficRecordsCallback(PurchaseTrafficRecordsAct.this));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_traffic_records);
        setActionBarTitle("充值记录",true);
        initView();
        initData();
    }

    @Override
    public void onRefresh() {
        // Only the page index is reset here; the reply goes to the same callback type as for any
        // other page.
        pageIndex=1;
        loadRecords();
    }
}
