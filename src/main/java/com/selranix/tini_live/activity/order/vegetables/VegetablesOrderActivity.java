/*
 * Shows the user's vegetable orders in a paged list that loads on start, on pull-to-refresh and on
 * load-more. The page field is shared with LoadOrdersCallback, which advances it after each
 * accepted page, so perform asks for the page one past the last accepted one. A result for request
 * code 9900 marks the adapter's selected order as waiting, so a row in state 1001 shows the
 * waiting text instead of the pay button.
 */
package com.selranix.tini_live.activity.order.vegetables;

import android.content.Intent;
import android.os.Bundle;

import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;
import com.selranix.tini_live.entity.vegetables.VegetablesOrder;
import com.selranix.tini_live.api.LogCabinApi;
import com.selranix.tini_live.views.AutoListView;
import com.selranix.tini_live.views.Performable;
import com.selranix.tini_live.views.RefreshListener;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.HashMap;
import java.util.List;

public class VegetablesOrderActivity extends BaseActivity implements Performable, RefreshListener {
	AutoListView listView;
	VegetablesOrderAdapter orderAdapter;
	int page = 1;
	private int pageSize = 10;
	SmoothProgressBar progressBar;

	public void loadOrders(int page) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("intCid", "" + userInfo.getId());
		params.put("intTop", "" + pageSize);
		// The same pageSize is sent as intTop and given to the list view, with page sent as
		// intSmallIndex.
		params.put("intSmallIndex", "" + page);
		params.put("Search", "");
		LogCabinApi.getVegtablesOrderList(params, new LoadOrdersCallback(this, page));
	}

	/**
	 * 加载试图
	 */
	@Override
	protected void initView() {
		progressBar = (SmoothProgressBar) findViewById(R.id.progress);
		listView = (AutoListView) findViewById(R.id.auto_lv_vegetables_order);
		listView.setPageSize(pageSize);
	}

	/**
	 * 初始化试图数据
	 */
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
		// Resetting to 1 makes LoadOrdersCallback rebuild the adapter, and a later-page reply
		// still in flight is dropped while page stays 1.
		page = 1;
		loadOrders(page);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case 9900:
				if (resultCode == RESULT_OK) {
					List<VegetablesOrder> orders = orderAdapter.getOrders();
					for (int i = 0; i < orders.size(); i++) {
						if (orders.get(i).getCode().equals(orderAdapter.getSelectedOrderCode())) {
							orders.get(i).setIFWait("true");
							break;
						}
					}
					orderAdapter.notifyDataSetChanged();
				}
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vegetables_order);
		setActionBarTitle("净菜订单", true);
		// initView must run before initData, which registers listeners on the list view found
		// there.
		initView();
		initData();
	}
}
