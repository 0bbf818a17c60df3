/*
 * Shows the signed-in user's breakfast orders in a paged list with pull-to-refresh and load-more.
 * Each load sends the user id, page size and page index to LogCabinApi, and OrderListCallback
 * either builds or extends the adapter. The field page is shared with that callback: onRefresh
 * resets it to 1, and perform requests whatever page the last success left behind. When a payment
 * screen returns, the order picked in the adapter is marked as waiting.
 */
package com.selranix.tini_live.activity.order.breakfast;

import android.content.Intent;
import android.os.Bundle;

import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;
import com.selranix.tini_live.api.LogCabinApi;
import com.selranix.tini_live.entity.site.BreakfastOrder;
import com.selranix.tini_live.views.AutoListView;
import com.selranix.tini_live.views.RefreshListener;
import com.selranix.tini_live.views.Performable;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.HashMap;
import java.util.List;

public class BreakfastOrderActivity extends BaseActivity implements
		Performable, RefreshListener {
	SmoothProgressBar progressBar;
	AutoListView listView;
	BreakfastOrderAdapter adapter;
	/**
	 * Sent as intTop in each request and also passed to listView.setPageSize.
	 */
	private int pageSize = 10;
	/**
	 * Next page to request; starts at 1 and only OrderListCallback advances it, after a matching
	 * successful reply.
	 */
	int page = 1;

	public void loadOrders(final int requestedPage) {
		// All values go out as strings, and Search is sent as an empty string.
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("intCid", userInfo.getId() + "");
		params.put("intTop", pageSize + "");
		params.put("intSmallIndex", requestedPage + "");
		params.put("Search", "");
		LogCabinApi.getBreakfastOrderList(params, new OrderListCallback(this,
				requestedPage));
	}

	@Override
	protected void initView() {
		progressBar = (SmoothProgressBar) findViewById(R.id.progress);
		listView = (AutoListView) findViewById(R.id.auto_lv_breakfast_order);
		listView.setPageSize(pageSize);
	}

	@Override
	protected void initData() {
		listView.setOnLoadMoreListener(this);
		listView.setOnRefreshListener(this);
		loadOrders(page);
	}

	@Override
	public void perform() {
		loadOrders(page);
	}

	@Override
	public void onRefresh() {
		// Resetting to 1 also makes any reply still in flight for a later page count as stale in
		// OrderListCallback.
		page = 1;
		loadOrders(page);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Relies on adapter having been set by a first successful load, and on selectedOrderCode
		// set by PayClickListener; IFWait "true" makes getView show that row as waiting.
		if (requestCode == 9900) {
			if (resultCode == RESULT_OK) {
				List<BreakfastOrder> orders = adapter.getOrders();
				for (int i = 0; i < orders.size(); i++) {
					if (orders.get(i).getCode()
							.equals(adapter.getSelectedOrderCode())) {
						orders.get(i).setIFWait("true");
						break;
					}
				}
				adapter.notifyDataSetChanged();
			}
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initView looks up views, and initView must run before
		// initData uses listView.
		setContentView(R.layout.activity_breakfast_order);
		setActionBarTitle("早餐订单", true);
		initView();
		initData();
	}

}
