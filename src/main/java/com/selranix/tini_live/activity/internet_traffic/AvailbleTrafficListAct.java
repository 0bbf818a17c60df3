/*
 * Screen that lists the signed-in user's available traffic coupons in a RecyclerView. Views are
 * bound once in onCreate, but the fetch runs on every onResume, so coming back from UseTrafficAct
 * refreshes the list. AvailbleTrafficLoadCallback writes the fetched list, the adapter and the
 * view visibility back into the package-private fields here.
 */
package com.selranix.tini_live.activity.internet_traffic;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;
import com.selranix.tini_live.activity.internet_traffic.adapter.AvailbleTrafficRecyclerViewAdp;
import com.selranix.tini_live.entity.internet_traffic.InternetTrafficInfo;
import com.selranix.tini_live.api.TiniBaseApi;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.HashMap;
import java.util.List;

/**
 * 可用流量列表
 */
public class AvailbleTrafficListAct extends BaseActivity {
    RecyclerView recyclerView;

    /**
     * Replaced wholesale by the load callback on each successful fetch, and null until the first
     * result arrives.
     */
    List<InternetTrafficInfo> trafficList;

    AvailbleTrafficRecyclerViewAdp adapter;

    SmoothProgressBar progressBar;

    LinearLayout noTrafficLayout;

    private LinearLayoutManager layoutManager;

    @Override
    protected void initView() {
        recyclerView = (RecyclerView)findViewById(R.id.recyclerview);
        progressBar = (SmoothProgressBar)findViewById(R.id.progress);
        noTrafficLayout = (LinearLayout)findViewById(R.id.layout_no_traffic_coupons);
        layoutManager = new LinearLayoutManager(recyclerView.getContext());
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    protected void initData() {

    }

    /**
     * Queries coupons by the user's mobile number; the result arrives in
     * AvailbleTrafficLoadCallback, not here.
     */
    public void loadTraffic(){
        HashMap<String,Object> paramMap = new HashMap<String,Object>();
        paramMap.put("CMobile",userInfo.getCMobile());
        TiniBaseApi.getModelCRed(paramMap,new AvailbleTrafficLoadCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_availble_traffic_list);
        setActionBarTitle("可用流量券", true);
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Old rows are cleared and the adapter is notified before reloading, so stale entries are
        // neither shown nor tapped while the request is pending.
        if(trafficList!=null&&trafficList.size()>0){
            trafficList.clear();
            if(adapter!=null){
                adapter.notifyDataSetChanged();
            }
        }
        loadTraffic();
    }



}
