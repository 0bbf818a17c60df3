/*
 * One pager page of the price list, showing the priced items of one top-level clothing type, with
 * a row of tabs for its child types when it has any. Rows come from getClothingInfo in pages of
 * 10. Each request carries a task code that onResult uses to pick its path: -1 for the first load
 * when the page becomes visible, 0 for pull-to-refresh, 1 for appending more rows, and a type's
 * tag id for a tab's first load. Decoded lists are cached per tab index in pageLists, so switching
 * back to a tab reuses its rows. currentIndex names the tab that all callbacks write to.
 */
package com.selranix.tini_live.activity.washclothes;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selranix.tini_live.R;
import com.selranix.tini_live.adapter.LaundryPriceRecyclerViewAdapter;
import com.selranix.tini_live.api.ResultListener;
import com.selranix.tini_live.api.TiniApi;
import com.selranix.tini_live.entity.ClothingType;
import com.selranix.tini_live.entity.LaundryPriceInfo;
import com.selranix.tini_live.entity.WebServiceResult;
import com.selranix.tini_live.net.ToastUtil;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LaundryPriceFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, ResultListener{

    private static String TAG = "LaundryPriceFragment";
    SwipeRefreshLayout swipeRefresh;
    private RecyclerView recyclerView;
    LaundryPriceRecyclerViewAdapter adapter;
    LinearLayoutManager layoutManager;
    private ClothingType clothingType;
    private List<TextView> typeViews;
    private String keyword;
    /**
     * Task code of the last loadPage request: -1, 0, 1, or a type's tag id.
     */
    private int requestType;
    private int pageSize = 10; // 每一个page的长度是10条
    /**
     * Rows received so far for each tab index; a load-more reply appends to the list stored here
     * for the current tab.
     */
    private HashMap<Integer, List<LaundryPriceInfo>> pageLists = new HashMap<Integer, List<LaundryPriceInfo>>();
    /**
     * Server-returned SmallIndex per tab index, saved from every successful reply.
     */
    HashMap<Integer,String>smallIndexes=new HashMap<Integer,String>();
    /**
     * "-1" means no child type is selected, which is what the request sends for a type without
     * tabs.
     */
    private String smallTypeId = "-1";
    /**
     * Shared with the host activity; shown for -1 and tag-id requests, while refresh and load more
     * use the swipe indicator.
     */
    private SmoothProgressBar progressBar;
    /**
     * Index of the selected tab; it stays 0 for a type without tabs.
     */
    int currentIndex = 0;

    public static LaundryPriceFragment newInstance(ClothingType clothingType,
                                                   String keyword, SmoothProgressBar progressBar){
        // Fields are set directly so the first view can be built without decoding the arguments.
        LaundryPriceFragment fragment = new LaundryPriceFragment();
        fragment.clothingType = clothingType;
        fragment.typeViews = new ArrayList<TextView>();
        fragment.keyword = keyword;
        fragment.progressBar = progressBar;
        // The type and keyword are kept in the arguments too, for a page the system restores empty.
        Bundle args = new Bundle();
        args.putString("clothingType", new Gson().toJson(clothingType));
        args.putString("keyword", keyword);
        fragment.setArguments(args);
        return fragment;
    }

    // requestType: 0 = refresh, 1 = load more, -1 = first load; other values are replaced by the type's tag id
    void loadPage(String smallIndex, int requestType){

        // With child types, the request is scoped to the selected tab's type id; without them, it
        // asks for the whole top-level type with SmallType -1.
        if(clothingType.getChild() != null && clothingType.getChild().size() != 0){
            smallTypeId = clothingType.getChild().get(currentIndex).getId();
            // Any code other than -1, 0 or 1 is replaced by the selected child's tag id, such as
            // 31, so onResult takes its tab-load path.
            if(requestType != -1 && requestType != 1 && requestType != 0){
                this.requestType = clothingType.getChild().get(currentIndex).getTagId();
            }else{
                this.requestType = requestType;
            }
            HashMap<String, Object> param = new HashMap<String, Object>();
            param.put("strSearch", null);
            param.put("Top", String.valueOf(pageSize));
            param.put("SmallIndex", smallIndex);
            param.put("BigType", clothingType.getId());
            param.put("SmallType", smallTypeId);
            TiniApi.getClothingInfo(getActivity(), param, this, this.requestType);
        }else{
            smallTypeId = "-1";
            if(requestType != -1 && requestType != 1 && requestType != 0){
                // Without tabs, the top-level type's own tag is used, which is a multiple of 10.
                this.requestType = clothingType.getTagId();
            }else{
                this.requestType = requestType;
            }
            HashMap<String, Object> param = new HashMap<String, Object>();
            param.put("strSearch", null);
            param.put("Top", String.valueOf(pageSize));
            param.put("SmallIndex", smallIndex);
            param.put("BigType", clothingType.getId());
            param.put("SmallType", smallTypeId);
            TiniApi.getClothingInfo(getActivity(), param, this, this.requestType);
        }
    }

    @Override
    public void onStateChanged(int taskType) {
        // Refresh (0) and load more (1) show only the swipe indicator; every other code, including
        // -1, shows the shared bar.
        if(taskType != 0 && taskType != 1){
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResult(WebServiceResult result, int taskType) {
        // Hides whichever indicator onStateChanged showed for this code.
        if(taskType == 0 || taskType == 1){
            swipeRefresh.setRefreshing(false);
        }else{
            progressBar.setVisibility(View.GONE);
        }
        if(result.isSuccess()){
            if(taskType==0){
                // A refresh replaces the current tab's cached rows and adapter with the new first
                // page.
                smallIndexes.put(currentIndex, result.getSmallIndex());
                // Both branches decode the same way and differ only in the token class.
                if(smallTypeId.equals("-1")){
                    List<LaundryPriceInfo> priceInfos = new Gson().fromJson(result.getJsonSet(),
                            new FragmentPriceTokenA(this).getType());
                    if(priceInfos != null){
                        pageLists.put(currentIndex, priceInfos);
                        adapter = new LaundryPriceRecyclerViewAdapter(getActivity(), priceInfos, keyword);
                        recyclerView.setAdapter(adapter);
                    }
                }else{
                    List<LaundryPriceInfo> laundryClosingInfos = new Gson().fromJson(result.getJsonSet(),
                            new FragmentPriceTokenB(this).getType());
                    if(laundryClosingInfos != null){
                        pageLists.put(currentIndex, laundryClosingInfos);
                        adapter = new LaundryPriceRecyclerViewAdapter(getActivity(), laundryClosingInfos, keyword);
                        recyclerView.setAdapter(adapter);
                    }
                }
            }else if(taskType==1){
                smallIndexes.put(currentIndex, result.getSmallIndex());
                if(smallTypeId.equals("-1")){
                    List<LaundryPriceInfo> priceInfos = new Gson().fromJson(result.getJsonSet(),
                            new FragmentPriceTokenC(this).getType());
                    // An empty page means the end: the adapter is told that no more rows arrived,
                    // and the server message is shown.
                    if(priceInfos == null || priceInfos.size() == 0){
                        ToastUtil.showToast(getActivity(), result.getMessage());
                        adapter.updateHasMore(0);
                        adapter.notifyDataSetChanged();
                    }else{
                        // Appends to the cache as well as the adapter, so switching back to this
                        // tab later shows every page loaded so far. The cache entry must already
                        // exist from an earlier load of this tab.
                        pageLists.get(currentIndex).addAll(priceInfos);
                        adapter.updateHasMore(priceInfos.size());
                        adapter.appendPrices(priceInfos);
                        // A short page, such as 7 rows against a page size of 10, is the last one,
                        // so the server message is shown.
                        if(priceInfos.size() < pageSize){
                            ToastUtil.showToast(getActivity(), result.getMessage());
                        }
                    }
                }else{
                    List<LaundryPriceInfo> laundryClosingInfos = new Gson().fromJson(result.getJsonSet(),
                            new FragmentPriceTokenD(this).getType());
                    if(laundryClosingInfos == null || laundryClosingInfos.size() == 0){
                        ToastUtil.showToast(getActivity(), result.getMessage());
                        adapter.updateHasMore(0);
                        adapter.notifyDataSetChanged();
                    }else{
                        pageLists.get(currentIndex).addAll(laundryClosingInfos);
                        adapter.updateHasMore(laundryClosingInfos.size());
                        adapter.appendPrices(laundryClosingInfos);
                        if(laundryClosingInfos.size() < pageSize){
                            ToastUtil.showToast(getActivity(), result.getMessage());
                        }
                    }
                }
            }else{
                smallIndexes.put(currentIndex, result.getSmallIndex());
                // For a first load (-1) or a tab load, a tag id that is a multiple of 10 belongs
                // to a top-level type and any other belongs to a child. Since -1 % 10 is -1 in
                // Java, the first load takes the second branch. Both branches store the rows and
                // build a new adapter.
                if(taskType % 10 == 0){
                    List<LaundryPriceInfo> priceInfos = new Gson().fromJson(result.getJsonSet(),
                            new FragmentPriceTokenE(this).getType());
                    if(priceInfos != null){
                        pageLists.put(currentIndex, priceInfos);
                        adapter = new LaundryPriceRecyclerViewAdapter(getActivity(), priceInfos, keyword);
                        recyclerView.setAdapter(adapter);
                    }
                }else{
                    List<LaundryPriceInfo> laundryClosingInfos = new Gson().fromJson(result.getJsonSet(),
                            new FragmentPriceTokenF(this).getType());
                    if(laundryClosingInfos != null){
                        pageLists.put(currentIndex, laundryClosingInfos);
                        adapter = new LaundryPriceRecyclerViewAdapter(getActivity(), laundryClosingInfos, keyword);
                        recyclerView.setAdapter(adapter);
                    }
                }
            }
            // Clears the adapter's loading flag after any successful reply.
            if(adapter != null){
                adapter.setLoading(false);
            }
        }else{
            // On a failed reply the existing list stops offering more rows; the message is shown
            // either way.
            if(adapter != null){
                adapter.updateHasMore(0);
                adapter.notifyDataSetChanged();
            }
            ToastUtil.showToast(getActivity(), result.getMessage());
        }
    }

    @Override
    public void onFailed(int taskType) {
        if(taskType == 0 || taskType == 1){
            swipeRefresh.setRefreshing(false);
        }else{
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Highlights the tapped tab, greys all others, and makes the tapped tab current, so the
        // following callbacks file their rows under it.
        for(int i = 0; i < typeViews.size(); i++){
            if(typeViews.get(i) == v){
                typeViews.get(i).setTextColor(getResources().getColor(R.color.color_app_style));
                currentIndex = i;
                // A tab with no cached rows is fetched from SmallIndex -1, using its tag id as the
                // task code, such as 32 for the second child of tag 30. A cached tab gets a fresh
                // adapter over its stored rows, with no request.
                if(pageLists.get(i) == null){
                    HashMap<String, Object> params = new HashMap<String, Object>();
                    params.put("strSearch", null);
                    params.put("Top", String.valueOf(pageSize));
                    params.put("SmallIndex", "-1");
                    params.put("BigType", clothingType.getId());
                    params.put("SmallType", clothingType.getChild().get(i).getId());
                    TiniApi.getClothingInfo(getActivity(), params, this,
                            clothingType.getChild().get(i).getTagId());
                }else{
                    adapter = new LaundryPriceRecyclerViewAdapter(getActivity(), pageLists.get(i), keyword);
                    recyclerView.setAdapter(adapter);
                }
            }else{
                typeViews.get(i).setTextColor(Color.parseColor("#8f8f8f"));
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A null type means the fragment was recreated by the system rather than through
        // newInstance. Its state is rebuilt from the arguments, and the shared progress bar is
        // looked up in the activity's layout by id.
        if (clothingType == null) {
            clothingType = new Gson().fromJson(getArguments().getString("clothingType"), ClothingType.class);
            typeViews = new ArrayList<TextView>();
            keyword = getArguments().getString("keyword");
            progressBar = (SmoothProgressBar) getActivity().findViewById(R.id.progress);
        }
        View view = inflater.inflate(R.layout.fragment_laundry_price, null);
        LinearLayout headerLayout = (LinearLayout) view.findViewById(R.id.mlayout_title);
        swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);

        recyclerView = (RecyclerView)view.findViewById(R.id.recyclerview);

        swipeRefresh.setOnRefreshListener(this);
        // Colors of the refresh indicator
        swipeRefresh.setColorSchemeResources(
                android.R.color.holo_red_light,
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light);

        // Vertical list layout
        layoutManager = new LinearLayoutManager(recyclerView.getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setOnScrollListener(new PriceListScrollListener(this));
        // Adds one equal-width tab per child type, each routed to onClick. index counts the tabs
        // added so far, and a 1-pixel divider follows every tab but the last, so three children
        // give two dividers.
        if(clothingType.getChild() != null && clothingType.getChild().size() != 0){

            int index = 0;

            for(int i = 0; i < clothingType.getChild().size(); i++){
                index++;
                TextView textView = new TextView(getActivity());
                textView.setText(clothingType.getChild().get(i).getTypeName());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT, 1);
                textView.setLayoutParams(layoutParams);
                textView.setGravity(Gravity.CENTER);
                textView.setOnClickListener(this);
                textView.setTextColor(Color.parseColor("#8f8f8f"));
                headerLayout.addView(textView);
                typeViews.add(textView);
                if(index < clothingType.getChild().size()){
                    View interval = new View(getActivity());
                    interval.setBackgroundColor(Color.parseColor("#666666"));
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            1, LinearLayout.LayoutParams.MATCH_PARENT
                    );
                    params.setMargins(0, 5, 0, 5);
                    interval.setLayoutParams(params);
                    headerLayout.addView(interval);
                }
            }

            // The first tab starts highlighted, matching currentIndex 0.
            typeViews.get(0).setTextColor(getResources().getColor(R.color.color_app_style));
        }else{
            headerLayout.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts the current tab from SmallIndex -1 under task code 0.
        loadPage("-1", 0);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The first load runs only when the page becomes visible and has no adapter yet, so a page
        // that has already loaded does not reload each time it is shown again.
        if(isVisibleToUser && adapter == null){
            loadPage("-1", -1);
        }
    }
}
