/*
 * Shows the current user's car-wash orders in a paged AutoListView. Each load goes through
 * loadOrders to TiniApi.getCarOrder with this activity as the ResultListener. onResult tells the
 * load kinds apart by request code: 1001 is the first page at creation, 0 is a pull-to-refresh
 * from the start, and 1 is load-more after lastSmallIndex. Each successful load stores the
 * server's small index as the cursor for the next load-more. Row state after payment or
 * cancellation is kept in step by a receiver, registered in onCreate and unregistered in
 * onDestroy, and by the 9900 result from the pay screen.
 */
package com.selranix.tini_live.activity.order.washcar;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;
import com.selranix.tini_live.entity.WebServiceResult;
import com.selranix.tini_live.entity.car.CarWashOrderInfo;
import com.selranix.tini_live.net.ToastUtil;
import com.selranix.tini_live.api.ResultListener;
import com.selranix.tini_live.api.TiniApi;
import com.selranix.tini_live.views.AutoListView;
import com.selranix.tini_live.views.Performable;
import com.selranix.tini_live.views.RefreshListener;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.HashMap;
import java.util.List;

/**
 * 洗车订单列表界面,继承{@linkplain BaseActivity}<br>
 * 
 */
public class WashCarOrderActivity extends BaseActivity implements
		ResultListener, Performable, RefreshListener {
	/**
	 * 订单列表
	 */
	private AutoListView listView;
	/**
	 * 订单列表的适配器
	 */
	WashCarOrderAdapter adapter;
	/**
	 * 空订单提醒界面
	 */
	private LinearLayout emptyLayout;
	/**
	 * 进度条
	 */
	private SmoothProgressBar progressBar;
	/**
	 * 上一次的小索引
	 */
	private String lastSmallIndex = "-1";
	/**
	 * 订单支付及取消的广播接受器
	 */
	private BroadcastReceiver payReceiver = new WashCarOrderReceiver(this);

	@Override
	public void onStateChanged(int requestCode) {
		// Only the first-page request (1001) shows the progress bar. Refresh and load-more
		// requests do not touch it.
		if (requestCode == 1001) {
			progressBar.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onResult(WebServiceResult result, int requestCode) {
		Gson gson = new Gson();
		List<CarWashOrderInfo> resList;
		if (requestCode == 1001) {
			if (result.isSuccess()) {
				// The small index from each successful response becomes the cursor that perform()
				// sends for the next page.
				lastSmallIndex = result.getSmallIndex();
				resList = (List<CarWashOrderInfo>) gson.fromJson(
						result.getJsonSet(),
						new OrderFirstPageType(this).getType());
				// If the first page is null or empty, the list is hidden and the empty-orders
				// layout is shown instead.
				if (resList != null && resList.size() > 0) {
					this.emptyLayout.setVisibility(View.GONE);
					// The first page always builds a fresh adapter over the parsed list. Later
					// pages are added to that same list object.
					adapter = new WashCarOrderAdapter(this.application, this,
							resList);
					this.listView.setAdapter(adapter);
					this.listView.finishRefresh();
					// This passes the number of rows this load returned, to compare against the
					// page size of 10 set in initView.
					this.listView.setResultSize(resList.size());
				} else {
					this.listView.setVisibility(View.GONE);
					this.emptyLayout.setVisibility(View.VISIBLE);
				}
			} else {
				this.listView.setVisibility(View.GONE);
				this.emptyLayout.setVisibility(View.VISIBLE);
				ToastUtil.showToast(this.context, result.getMessage());
			}
		} else if (requestCode == 0) {
			if (result.isSuccess()) {
				this.lastSmallIndex = result.getSmallIndex();
				resList = (List<CarWashOrderInfo>) gson.fromJson(
						result.getJsonSet(),
						new OrderRefreshType(this).getType());
				if (resList != null && resList.size() > 0) {
					this.adapter = new WashCarOrderAdapter(this.application,
							this, resList);
					this.listView.setAdapter(this.adapter);
					this.listView.finishRefresh();
					this.listView.setResultSize(resList.size());
				} else {
					// An empty refresh shows the empty layout and reports zero results, which ends
					// the refresh state.
					this.emptyLayout.setVisibility(View.VISIBLE);
					this.listView.finishRefresh();
					this.listView.setResultSize(0);
				}
			} else {
				this.listView.finishRefresh();
				this.listView.setResultSize(0);
				ToastUtil.showToast(this.context, result.getMessage());
			}
		} else if (requestCode == 1) {
			if (result.isSuccess()) {
				this.lastSmallIndex = result.getSmallIndex();
				resList = (List<CarWashOrderInfo>) gson.fromJson(
						result.getJsonSet(),
						new OrderLoadMoreType(this).getType());
				if (resList != null && resList.size() > 0) {
					this.listView.finishLoadMore();
					this.listView.setResultSize(resList.size());
					if (this.adapter != null) {
						this.adapter.addOrders(resList);
					}
				} else {
					this.listView.finishLoadMore();
					this.listView.setResultSize(0);
				}
			} else {
				this.listView.finishLoadMore();
				this.listView.setResultSize(0);
				ToastUtil.showToast(this.context, result.getMessage());
			}
		}
	}

	@Override
	protected void initView() {
		this.listView = (AutoListView) this
				.findViewById(R.id.auto_lv_car_order);
		this.emptyLayout = (LinearLayout) this
				.findViewById(R.id.layout_no_order);
		this.progressBar = (SmoothProgressBar) this
				.findViewById(R.id.progress);

		// This page size matches the "intTop" value of "10" sent by loadOrders.
		this.listView.setPageSize(10);
		this.listView.setSelector(this.getResources().getDrawable(
				R.drawable.selector_commom_list));
		this.listView.setCacheColorHint(0);
		this.listView.setOnLoadMoreListener(this);
		this.listView.setOnRefreshListener(this);

		// The first page starts from the initial cursor "-1" under request code 1001.
		loadOrders(lastSmallIndex, 1001);
	}

	/** A page of the user's car-wash orders after the small index, answered under the request code. */
	private void loadOrders(String smallIndex, int requestCode) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("intCid", userInfo.getId());
		params.put("intTop", "10");
		params.put("intSmallIndex", smallIndex);
		TiniApi.getCarOrder(this.context, params, this, requestCode);
	}

	@Override
	protected void initData() {
	}

	@Override
	public void onFailed(int requestCode) {
		// Only a failed first load hides the progress bar. Failures for codes 0 and 1 make no
		// change here.
		if (requestCode == 1001) {
			this.progressBar.setVisibility(View.GONE);
		}
	}

	@Override
	public void perform() {
		// The list calls this for load-more, because this activity is its OnLoadMoreListener. It
		// continues after the last stored small index.
		loadOrders(lastSmallIndex, 1);
	}

	@Override
	public void onRefresh() {
		// A refresh ignores the stored cursor and starts again from "-1".
		loadOrders("-1", 0);
	}

	/**
	 * 注册广播接受器
	 */
	public void registerPayReceiver() {
		IntentFilter intentFilter = new IntentFilter();
		// This is the pay-success action that WashCarOrderPayActivity broadcasts with the order
		// number as "Code". The second action is for cancelled orders, and payReceiver handles
		// both.
		intentFilter.addAction("com.selranix.tini_live.wash.car.pay");
		intentFilter.addAction("com.selranix.tini_live.cancel.carorder");
		this.registerReceiver(payReceiver, intentFilter);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only the pay screen's 9900 result is handled. It carries the paid order's number as the
		// "Code" extra.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 9900:
				String Code = data.getStringExtra("Code");
				List<CarWashOrderInfo> orders = adapter.getOrders();
				int size = orders.size();
				// The first order whose number matches gets IFWait set to "true". The adapter then
				// shows that state-1001 row as awaiting bank confirmation and hides all its
				// buttons.
				for (int i = 0; i < size; i++) {
					if (Code.equals(orders.get(i).getOrderNumber())) {
						orders.get(i).setIFWait("true");
						break;
					}
				}
				adapter.notifyDataSetChanged();
				break;
			default:
				break;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wash_car_order);
		this.setActionBarTitle("洗车订单", true);
		// The receiver is registered before the first load. onDestroy unregisters it, so the two
		// calls stay paired for each activity instance.
		registerPayReceiver();
		initView();
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(this.payReceiver);
		super.onDestroy();
	}

}
