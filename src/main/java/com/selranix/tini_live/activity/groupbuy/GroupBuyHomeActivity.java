/*
 * Opens the 拼团 screen and makes a single request in initData for the group buys of the logged-in
 * customer's site. GroupBuyListCallback then fills the list, the empty view and the progress bar
 * through this activity's package-private fields.
 */
package com.selranix.tini_live.activity.groupbuy;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;
import com.selranix.tini_live.activity.groupbuy.adapter.GroupBuyAdapter;
import com.selranix.tini_live.api.TiniOperateApi;
import com.selranix.tini_live.prefs.SiteInfoPrefs;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.HashMap;

/**
 * 拼团: the group buys of the user's community site, each counting down to its start or end.
 */
public class GroupBuyHomeActivity extends BaseActivity {
    SmoothProgressBar progressBar;
    RecyclerView groupBuyList;
    TextView noDataView;
    /**
     * Null until a non-empty response arrives; GroupBuyListCallback sets it.
     */
    GroupBuyAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_buy_home);
        setActionBarTitle("拼团", true);
        initView();
        initData();
    }

    @Override
    protected void initView() {
        progressBar = (SmoothProgressBar) findViewById(R.id.progress);
        groupBuyList = (RecyclerView) findViewById(R.id.recyclerview);
        noDataView = (TextView) findViewById(R.id.tv_no_data);
        // A RecyclerView lays out nothing without a layout manager, so one is set here before the
        // callback supplies the adapter.
        groupBuyList.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        HashMap<String, Object> params = new HashMap<>();
        // The customer id and the site VNum decide which group buys come back.
        params.put("intCid", userInfo.getId());
        params.put("strVNum", SiteInfoPrefs.getInstance(context).loadSiteInfo().getVNum());
        TiniOperateApi.getListActivitiesGroup(params, new GroupBuyListCallback(this));
    }
}
