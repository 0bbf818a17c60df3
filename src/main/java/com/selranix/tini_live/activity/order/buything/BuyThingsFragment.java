/*
 * Lists the shopping orders of one status tab in a RecyclerView with pull-to-refresh. loadOrders
 * asks SalesApi for the first page with result type 0. onResult then rebuilds the adapter from the
 * returned JSON or shows the empty view. Any other type is treated as a further page and appended
 * to the existing adapter. onActivityResult patches the adapter's list in place when another
 * screen returns a result, so the tab shows the change without reloading. The user and
 * statusFilter are read in onCreate, before any load.
 */
package com.selranix.tini_live.activity.order.buything;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;
import com.selranix.tini_live.api.ResultListener;
import com.selranix.tini_live.api.SalesApi;
import com.selranix.tini_live.entity.WebServiceResult;
import com.selranix.tini_live.entity.buyThings.BuyThingOrderInfo;
import com.selranix.tini_live.modle.customer.UserInfo;
import com.selranix.tini_live.prefs.UserPrefs;
import com.selranix.tini_live.net.ToastUtil;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 碎片类，订单 用于显示不同状态的订单列表
 */
public class BuyThingsFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener,ResultListener{
	/**
	 * Order state sent as intType. -1 is the all-orders tab. onActivityResult also uses it to
	 * decide whether an updated order stays in this tab.
	 */
	String statusFilter;

	SwipeRefreshLayout swipeRefresh;
	private RecyclerView recyclerView;
	LinearLayoutManager layoutManager;
	BuyThingsRecyclerViewAdapter adapter;
	private SmoothProgressBar progressBar;
	private LinearLayout emptyView;

	UserInfo userInfo;

	/**
	 * Sent as intTop. When a further page comes back shorter than this, the server's message is
	 * shown as a toast.
	 */
	int pageSize=10;
	/**
	 * Paging cursor, updated from each successful result's smallIndex.
	 */
	String lastSmallIndex="-1";

	public static BuyThingsFragment newInstance(String statusFilter) {
		BuyThingsFragment f = new BuyThingsFragment();
		f.statusFilter = statusFilter;
		Bundle args = new Bundle();
		args.putString("statusFilter", statusFilter);
		f.setArguments(args);
		return f;
	}

	/**
	 * Always sends -1 as intSmallIndex with result type 0, so its result replaces the list instead
	 * of appending to it.
	 */
	private void loadOrders(){
		HashMap<String,Object> params=new HashMap<String,Object>();
		params.put("intCid",userInfo.getId());
		params.put("intTop",String.valueOf(pageSize));
		params.put("intSmallIndex","-1");
		params.put("intType",statusFilter);

		SalesApi.getProductOrderList(getActivity(),params,this,0);
	}

	@Override
	public void onStateChanged(int state) {

	}

	@Override
	public void onResult(WebServiceResult result, int type) {
		progressBar.setVisibility(View.GONE);
		if(type==0){
			swipeRefresh.setRefreshing(false);
			if(result.isSuccess()){
				Log.i("payWaitOrder",result.getJsonSet());
				lastSmallIndex=result.getSmallIndex();
				
				Gson gson=new Gson();
				List<BuyThingOrderInfo> list=gson.fromJson(result.getJsonSet(),new BuyThingOrderListTypeToken(this).getType());
				if(list==null||list.size()==0){
					recyclerView.setVisibility(View.GONE);
					emptyView.setVisibility(View.VISIBLE);
				}else{
					recyclerView.setVisibility(View.VISIBLE);
					emptyView.setVisibility(View.GONE);
					// A new adapter is built for every first page. This drops the pages loaded
					// before and any state the old adapter held, such as the params map used for
					// request 9900.
					adapter=new BuyThingsRecyclerViewAdapter((BaseActivity)getActivity(),list);
					recyclerView.setAdapter(adapter);

				}
			}else{
				recyclerView.setVisibility(View.GONE);
				emptyView.setVisibility(View.VISIBLE);
			}
		}else{
			if(result.isSuccess()){
				Log.i("payWaitOrder",result.getJsonSet());
				lastSmallIndex=result.getSmallIndex();

				Gson gson=new Gson();
				List<BuyThingOrderInfo> list=gson.fromJson(result.getJsonSet(),new RefreshBuyThingOrderListTypeToken(this).getType());
				if(list==null||list.size()==0){
					ToastUtil.showToast(getActivity(),result.getMessage());
					// An empty page passes a count of 0 and redraws without adding rows.
					adapter.updateHasMore(0);
					adapter.notifyDataSetChanged();
				}else{
					adapter.updateHasMore(list.size());
					adapter.addOrders(list);
					// Example: with pageSize 10, a page of 4 orders is appended, updateHasMore
					// gets 4, and the server message is shown if there is one. A full page of 10
					// shows no toast.
					if(list.size()<pageSize){
						if(result!=null&&result.getMessage()!=null)
							ToastUtil.showToast(getActivity(),result.getMessage());
					}
				}
				// Both successful and failed following pages clear the adapter's loading flag.
				adapter.setLoading(false);
			}else{
				ToastUtil.showToast(getActivity(),result.getMessage());
				adapter.updateHasMore(0);
				adapter.notifyDataSetChanged();
				adapter.setLoading(false);
			}
		}
	}

	@Override
	public void onFailed(int type) {

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(resultCode==Activity.RESULT_CANCELED)return;
		if(adapter==null)return;
		if(resultCode!=Activity.RESULT_OK)return;
		// Request 9999 carries a Type and a Code. Type 1002 removes the first order with that
		// code. Type 1004 instead replaces the matching order with the returned one.
		if(requestCode==9999){
			int type=data.getIntExtra("Type",0);
			String code=data.getStringExtra("Code");
			if(type==1002){
				List<BuyThingOrderInfo> list=adapter.getOrders();
				for(int i=0;i<list.size();i++){
					if(code.equals(list.get(i).getCodeNum())){
						list.remove(i);
						adapter.notifyDataSetChanged();
						break;
					}
				}
			}else if(type==1004){
				BuyThingOrderInfo buyThingOrderInfo=(BuyThingOrderInfo)data.getSerializableExtra("BuyThingOrderInfo");
				List<BuyThingOrderInfo> list=adapter.getOrders();
				for(int i=0;i<list.size();i++){
					if(buyThingOrderInfo.getCodeNum().equals(list.get(i).getCodeNum())){
						// On the all-orders tab, and on a tab whose filter equals the returned
						// state, the order is swapped in at the same position. On any other tab it
						// is removed.
						if(statusFilter.equals("-1")){
							list.remove(i);
							list.add(i,buyThingOrderInfo);
							adapter.notifyDataSetChanged();
						}else{
							if(statusFilter.equals(buyThingOrderInfo.getIsStateType())){
								list.remove(i);
								list.add(i,buyThingOrderInfo);
								adapter.notifyDataSetChanged();
							}else{
								list.remove(i);
								adapter.notifyDataSetChanged();
							}
						}
					}
				}
			}
		}else if(requestCode==1001){
			// On the all-orders tab, request 1001 sets the matching order's state to 1014 in
			// place. On filtered tabs the order is removed.
			BuyThingOrderInfo buyThingOrderInfo=(BuyThingOrderInfo)data.getSerializableExtra("BuyThingOrderInfo");
			List<BuyThingOrderInfo> list=adapter.getOrders();
			for(int i=0;i<list.size();i++){
				if(buyThingOrderInfo.getCodeNum().equals(list.get(i).getCodeNum())){
					if(statusFilter.equals("-1")){
						list.get(i).setIsStateType("1014");
						adapter.notifyDataSetChanged();
					}else{
						list.remove(i);
						adapter.notifyDataSetChanged();
					}
				}
			}
		}else if(requestCode==9900){
			// The adapter's params map turns the returned requestId into an order code. Only that
			// row gets IFWait set to true and is redrawn. An unknown id changes nothing.
			String requestId=data.getStringExtra("requestId");
			Map<String,String> requestMap=adapter.getParams();
			String findCode=requestMap.get(requestId);
			if(findCode!=null){
				List<BuyThingOrderInfo> list=adapter.getOrders();
				for(int i=0;i<list.size();i++){
					if(findCode.equals(list.get(i).getCodeNum())){
						list.get(i).setIFWait("true");
						adapter.notifyItemChanged(i);
						break;
					}
				}
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// loadOrders reads this user's id, so no load may run before onCreate.
		userInfo=UserPrefs.getInstance(getActivity()).loadUser();
		if (getArguments() != null) {
			// Reread from the arguments because a fragment the system recreates is not built
			// through newInstance, and this field would otherwise be null.
			statusFilter = getArguments().getString("statusFilter");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_order_content, null);
		recyclerView=(RecyclerView)view.findViewById(R.id.recyclerview);
		progressBar=(SmoothProgressBar)view.findViewById(R.id.progress);

		swipeRefresh=(SwipeRefreshLayout)view.findViewById(R.id.swipe_container);
		swipeRefresh.setOnRefreshListener(this);
		swipeRefresh.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_blue_bright,
				android.R.color.holo_green_light, android.R.color.holo_orange_light);

		layoutManager=new LinearLayoutManager(recyclerView.getContext());
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setOnScrollListener(new BuyThingsScrollListener(this));
		emptyView=(LinearLayout)view.findViewById(R.id.layout_no_order);
		if (getUserVisibleHint()) {
			loadOrders();
		}
		return view;
	}

	@Override
	public void onRefresh() {
		loadOrders();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Orders load every time the tab becomes visible, so switching tabs always refreshes the
		// first page; the first tab, made visible before it is added, loads from onCreateView.
		if (isVisibleToUser && isAdded()) {
			loadOrders();
		}
	}


}
