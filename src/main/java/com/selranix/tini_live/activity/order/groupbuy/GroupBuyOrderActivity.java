/*
 * Shows the user's group-buy orders as a paged list. loadOrders sends the user id, page size and
 * page number, each as a string, and OrderListCallback fills the list and advances pageIndex.
 * Pull-to-refresh resets pageIndex to 1, load-more reuses it, and a returning payment result marks
 * the paid order as waiting.
 */
package com.selranix.tini_live.activity.order.groupbuy;

import android.content.Intent;
import android.os.Bundle;

import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;
import com.selranix.tini_live.entity.groupbuy.GroupBuyOrderInfo;
import com.selranix.tini_live.api.TiniOperateApi;
import com.selranix.tini_live.views.AutoListView;
import com.selranix.tini_live.views.RefreshListener;
import com.selranix.tini_live.views.Performable;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.HashMap;
import java.util.List;

/**
 * 福利订单列表页面，分页显示用户购买的福利订单
 *
 */
public class GroupBuyOrderActivity extends BaseActivity implements Performable,RefreshListener{
	SmoothProgressBar progressBar;

	AutoListView listView;

	GroupBuyOrderAdapter adapter;

	private int pageSize=10;
	/**
	 * Holds the next page to request: once page 1 has loaded it is 2, so the next load-more asks
	 * for page 2.
	 */
	int pageIndex=1;

	public void loadOrders(int pageIndex) {
		HashMap<String, Object> params=new HashMap<String, Object>();
		params.put("intCid", userInfo.getId()+"");
		params.put("PageSize", pageSize+"");
		params.put("PageIndex", pageIndex+"");
		TiniOperateApi.getListCustomerActivitiesGroup(params, new OrderListCallback(this,pageIndex));

	}

	@Override
	protected void initView() {
		progressBar=(SmoothProgressBar) findViewById(R.id.progress);
		listView=(AutoListView) findViewById(R.id.auto_lv_breakfast_order);
		listView.setPageSize(pageSize);
	}

	@Override
	protected void initData() {

		listView.setOnLoadMoreListener(this);

		listView.setOnRefreshListener(this);

		loadOrders(pageIndex);

	}

	@Override
	public void perform() {
		loadOrders(pageIndex);

	}

	@Override
	public void onRefresh() {
		pageIndex = 1;
		loadOrders(pageIndex);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// On request code 9900 with RESULT_OK, the order whose pay button was tapped last is found
		// by number and its ifWait is set to "true", so its row redraws with the waiting text.
		if (requestCode == 9900	&& resultCode == RESULT_OK) {
			List<GroupBuyOrderInfo> orders=adapter.getOrders();
			for (int i = 0; i < orders.size(); i++) {
				if(orders.get(i).getRNum().equals(adapter.getSelectedOrderNum())){
					orders.get(i).setIfWait("true");
					break;
				}
			}
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group_buy_order);
		setActionBarTitle("福利订单", true);

		// initView must run first, because initData uses listView.
		initView();
		initData();
	}
}
