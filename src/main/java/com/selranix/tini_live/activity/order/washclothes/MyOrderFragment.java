/*
 * Shows a pull-to-refresh list of the signed-in customer's orders, filled from the order web
 * service. onCreate loads the user from prefs. onCreateView builds the views and registers a
 * receiver for the laundry pay action. The first load runs when the page first becomes visible.
 * loadOrders always sends flag 0, and onResult rebuilds the adapter for flag 0 and appends a page
 * for any other flag. The scroll listener and the receiver are handed this fragment and work
 * through its package-level fields.
 */
package com.selranix.tini_live.activity.order.washclothes;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.selranix.tini_live.R;
import com.selranix.tini_live.entity.WebServiceResult;
import com.selranix.tini_live.entity.order.MyOrder;
import com.selranix.tini_live.modle.customer.UserInfo;
import com.selranix.tini_live.net.ToastUtil;
import com.selranix.tini_live.api.TiniApi;
import com.selranix.tini_live.api.ResultListener;
import com.selranix.tini_live.prefs.UserPrefs;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.HashMap;
import java.util.List;

public class MyOrderFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, ResultListener {
    private RecyclerView recyclerView;
    private LinearLayout noOrderLayout;
    MyOrderRecyclerViewAdapter adapter;
    UserInfo userInfo;
    private SmoothProgressBar progressBar;
    LinearLayoutManager layoutManager;
    SwipeRefreshLayout refreshLayout;
    /**
     * The page size is compared with the number of returned items to decide whether more pages
     * exist. The adapter keeps its own copy of the same value, 10.
     */
    int pageSize = 10;
    /**
     * Updated from each successful response, starting at -1.
     */
    String smallIndex = "-1";
    private BroadcastReceiver orderReceiver = new LaundryPayReceiver(this);

    /**
     * Requests the first pageSize orders with fixed index and state filters. Every call uses flag
     * 0, so the result replaces the list instead of adding to it.
     */
    private void loadOrders() {
        HashMap<String,Object> params = new HashMap<String, Object>();
        params.put("intCid", userInfo.getId());
        params.put("Top",String.valueOf(pageSize));
        params.put("SmallIndex", "-1");
        params.put("isStateType", "-1");
        TiniApi.getMyOrder(getActivity(),params,this,0);
    }

    /**
     * Registered on every view creation and unregistered in onDestroy.
     */
    public void registerOrderReceiver(){
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("com.selranix.tini_live.laundrypay");
        getActivity().registerReceiver(orderReceiver, myIntentFilter);
    }

    @Override
    public void onStateChanged(int flag) {

    }

    @Override
    public void onResult(WebServiceResult ret, int flag) {
        // Hidden for both the first load and page loads, whether the call succeeded or not.
        progressBar.setVisibility(View.GONE);
        // Flag 0 is a full reload: it clears the refresh spinner and swaps in a new adapter, or
        // shows the empty layout on failure or when no items come back.
        if(flag == 0){
            refreshLayout.setRefreshing(false);
            if(ret.isSuccess()){
                smallIndex = ret.getSmallIndex();
                Gson gson = new Gson();
                List<MyOrder> items = gson.fromJson(ret.getJsonSet(), new OrderListTypeToken(this).getType());
                if(items != null && items.size() != 0){
                    recyclerView.setVisibility(View.VISIBLE);
                    noOrderLayout.setVisibility(View.GONE);
                    // A new adapter replaces the old one, so any appended pages and loading state
                    // are dropped on refresh.
                    adapter = new MyOrderRecyclerViewAdapter(getActivity(),items);
                    recyclerView.setAdapter(adapter);
                }else{
                    recyclerView.setVisibility(View.GONE);
                    noOrderLayout.setVisibility(View.VISIBLE);
                }
            }else{
                recyclerView.setVisibility(View.GONE);
                noOrderLayout.setVisibility(View.VISIBLE);
            }
        }else{
            // Any other flag is a page load that adds to the current adapter, so the adapter must
            // already exist.
            if(ret.isSuccess()) {
                smallIndex = ret.getSmallIndex();
                Gson gson = new Gson();
                List<MyOrder> items = gson.fromJson(ret.getJsonSet(), new OrderPageTypeToken(this).getType());
                if(items != null && items.size() != 0){
                    // A short page, for example 7 of 10, sets hasMore to false so the footer row
                    // disappears on the next refresh.
                    adapter.updateHasMore(items.size());
                    adapter.appendOrders(items);
                    if(items.size() < pageSize){
                        ToastUtil.showToast(getActivity(),ret.getMessage());
                    }
                }else{
                    // An empty page ends paging, and notifying the adapter removes the footer row.
                    ToastUtil.showToast(getActivity(),ret.getMessage());
                    adapter.updateHasMore(0);
                    adapter.notifyDataSetChanged();
                }
                // Cleared only on a successful page load. On failure hasMore is already false, so
                // no further requests follow.
                adapter.setLoading(false);
            }else{
                ToastUtil.showToast(getActivity(),ret.getMessage());
                adapter.updateHasMore(0);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onFailed(int flag) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Activity activity = getActivity();
        if (resultCode == activity.RESULT_OK) {
            List<MyOrder> orders;
            String code;
            switch (requestCode){
                // A returning screen reports an order code. The matching order is marked as
                // waiting and the list is redrawn. If no order matches, nothing is changed, but
                // the list is still refreshed.
                case 9900:
                    orders = adapter.getOrders();
                    code = data.getStringExtra("Code");
                    for (int i = 0; i < orders.size(); i++) {
                        // The list changed here is the adapter's own list, so the change shows
                        // after notifyDataSetChanged.
                        if (code.equals(orders.get(i).getCode())) {
                            orders.get(i).setIFWait("true");
                            break;
                        }
                    }
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loaded before any view exists, because loadOrders reads the user id.
        userInfo = UserPrefs.getInstance(getActivity()).loadUser();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        registerOrderReceiver();
        View view = inflater.inflate(R.layout.fragment_order_content, null);
        progressBar = (SmoothProgressBar) view.findViewById(R.id.progress);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        refreshLayout = (SwipeRefreshLayout)view.findViewById(R.id.swipe_container);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light);
        layoutManager = new LinearLayoutManager(recyclerView.getContext());
        recyclerView.setLayoutManager(layoutManager);
        // The listener is given the fragment so it can reach the adapter, layout manager and
        // refresh layout fields set up above.
        recyclerView.setOnScrollListener(new OrderScrollListener(this));

        noOrderLayout = (LinearLayout) view.findViewById(R.id.layout_no_order);
        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(orderReceiver);
    }

    @Override
    public void onRefresh() {
        loadOrders();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Loads only while no adapter exists. If the first load found no orders, the adapter
            // stays null and every later visit loads again.
            if(adapter == null){
                loadOrders();
            }
        }
    }
}
