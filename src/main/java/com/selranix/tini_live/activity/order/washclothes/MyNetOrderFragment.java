/*
 * Shows the logged-in customer's online laundry orders in a RecyclerView. loadOrders requests page
 * pageIndex with pageSize rows and hands the reply to MyNetOrderCallback, which gets this
 * fragment. The user is loaded in onCreate, before onCreateView starts the first load.
 * Pull-to-refresh resets to page 1 and loads again.
 */
package com.selranix.tini_live.activity.order.washclothes;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.selranix.tini_live.R;
import com.selranix.tini_live.api.WashClothingApi;
import com.selranix.tini_live.modle.customer.UserInfo;
import com.selranix.tini_live.prefs.UserPrefs;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.HashMap;

/**
 * Online-order tab of the laundry order list. Pages by pageIndex, starting at 1; a refresh starts
 * over at the first page.
 */
public class MyNetOrderFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    int pageIndex = 1;
    /**
     * Rows per page, sent with every request.
     */
    int pageSize = 10;
    SwipeRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    LinearLayout emptyLayout;
    MyNetOrderRecyclerViewAdp adapter;
    UserInfo userInfo;
    SmoothProgressBar progressBar;
    LinearLayoutManager layoutManager;

    void loadOrders() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("intCid", userInfo.getId());
        // The page number and page size go out as strings.
        params.put("PageIndex", String.valueOf(pageIndex));
        params.put("PageSize", String.valueOf(pageSize));
        WashClothingApi.getWashClothingOrderList(params, new MyNetOrderCallback(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // loadOrders needs userInfo, and onCreate runs before onCreateView, so it is loaded here.
        userInfo = UserPrefs.getInstance(getActivity()).loadUser();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout parameters are not applied against the
        // container.
        View view = inflater.inflate(R.layout.fragment_order_content, null);
        progressBar = (SmoothProgressBar) view.findViewById(R.id.progress);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
        refreshLayout.setOnRefreshListener(this);
        layoutManager = new LinearLayoutManager(recyclerView.getContext());
        recyclerView.setLayoutManager(layoutManager);
        // The scroll listener gets this fragment itself.
        recyclerView.addOnScrollListener(new MyNetOrderScrollListener(this));
        emptyLayout = (LinearLayout) view.findViewById(R.id.layout_no_order);
        // Every new view starts a load with the current pageIndex.
        loadOrders();
        return view;
    }

    @Override
    public void onRefresh() {
        // A refresh goes back to page 1 before loading; pageSize stays the same.
        pageIndex = 1;
        loadOrders();
    }
}
