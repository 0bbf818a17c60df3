/*
 * Shows one bought-things order's products for review. initView takes the order from the launching
 * intent and hands its code, shop id and products to an EvaluateAdapter, which reports back
 * through the EvaluateListener callbacks. initData wires the publish button to a
 * SubmitEvaluateListener.
 */
package com.selranix.tini_live.activity.order.buything;

import android.os.Bundle;
import android.widget.Button;

import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;
import com.selranix.tini_live.activity.order.buything.adapter.EvaluateAdapter;
import com.selranix.tini_live.activity.order.buything.adapter.EvaluateListener;
import com.selranix.tini_live.entity.buyThings.BuyThingOrderInfo;
import com.selranix.tini_live.entity.order.EvaluateOrder;
import com.selranix.tini_live.views.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

public class CustomerEvaluateAct extends BaseActivity implements EvaluateListener {

	BuyThingOrderInfo orderInfo;
	private Button publishButton;
	List<EvaluateOrder> evaluateOrders;
	private NoScrollListView productList;
	private EvaluateAdapter evaluateAdapter;

	@Override
	protected void initView() {
		// The launching intent must carry a BuyThingOrderInfo under "OrderInfo"; without it
		// orderInfo is null and building the adapter below throws.
		this.orderInfo = (BuyThingOrderInfo) getIntent().getSerializableExtra("OrderInfo");
		this.productList = (NoScrollListView) findViewById(R.id.evaluate_product_list);
		this.publishButton = (Button) findViewById(R.id.publish_btn);
		// Starts empty; the adapter's callbacks later replace it.
		this.evaluateOrders = new ArrayList<EvaluateOrder>();
		this.evaluateAdapter = new EvaluateAdapter(context, orderInfo.getCodeNum(), orderInfo.getShopId(), orderInfo.getProduct(), this);
		this.productList.setAdapter(evaluateAdapter);
	}

	@Override
	protected void initData() {
		this.publishButton.setOnClickListener(new SubmitEvaluateListener(this));
	}

	@Override
	public void onOrdersAdded(List<EvaluateOrder> orders) {
		this.evaluateOrders = orders;
	}

	@Override
	public void onOrdersUpdated(List<EvaluateOrder> orders) {
		this.evaluateOrders = orders;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_customer_evaluate);
		setActionBarTitle("发表评价", true);
		// The order matters: the layout must be set before initView looks up views, and initView
		// must run before initData uses publishButton.
		initView();
		initData();
	}
}
