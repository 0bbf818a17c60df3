/*
 * Shows the tracking timeline of one shipment. Started with isLoad, it takes the order from the
 * intent and queries the route over the network. Before that it loads the express company list if
 * none is stored locally. Otherwise it takes a journal body and company name that were already
 * fetched, straight from the intent. initData draws nothing until journalBody is set.
 */
package com.selranix.tini_live.activity.order.buything;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;
import com.selranix.tini_live.activity.order.buything.adapter.ExpressTimelineAdapter;
import com.selranix.tini_live.controller.ShowApiRequest;
import com.selranix.tini_live.entity.buyThings.BuyThingOrderInfo;
import com.selranix.tini_live.entity.express.ExpJournalBody;
import com.selranix.tini_live.entity.express.ExpressInfo;

import org.litepal.crud.DataSupport;

import java.util.List;

/**
 * BaseActivity子类，物流信息 用于显示物流信息列表
 */
public class BuyThingExpActivity extends BaseActivity {

	private TextView orderNumberView;
	private ListView clothesList;
	
	ExpJournalBody journalBody;
	private String expName;
	private BuyThingOrderInfo buyThingOrderInfo;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_laundry_information_list);
		setActionBarTitle("物流信息", true);
		initView();
		initData();
	}

	@Override
	protected void initView() {
		// The flag defaults to false, so an intent without it must carry ExpJournalBody and
		// ExpName instead.
		boolean isLoad= getIntent().getBooleanExtra("isLoad",false);
		if(isLoad) {
			buyThingOrderInfo=(BuyThingOrderInfo)getIntent().getSerializableExtra("BuyThingOrderInfo");
			expName=buyThingOrderInfo.getExpressName();
			showProgressDialog("加载中...");
			// The route query takes the company's short name: while no company is stored, the
			// companies are loaded first, as the order detail screen does.
			if(DataSupport.find(ExpressInfo.class,1)==null){
				new ShowApiRequest().queryRoute20(new ExpressListCallback(this));
			}else{
				queryRoute();
			}
		}else{
			journalBody = (ExpJournalBody) getIntent().getSerializableExtra("ExpJournalBody");
			expName=getIntent().getStringExtra("ExpName");
		}

		orderNumberView = (TextView) findViewById(R.id.tv_order_number);
		clothesList = (ListView) findViewById(R.id.lv_clothes_list);
		clothesList.setBackgroundColor(Color.parseColor("#ffffff"));
		clothesList.setSelector(getResources().getDrawable(R.drawable.selector_commom_list));
		clothesList.setCacheColorHint(0);

	}

	/**
	 * Builds the route query from the order's express number and company. If a stored company has
	 * this expName, its short name is sent as com. Otherwise the raw expName is sent, so a request
	 * goes out even without a local match. Only the isLoad path sets buyThingOrderInfo, which this
	 * method needs.
	 */
	void queryRoute(){
		ShowApiRequest showApiRequest=new ShowApiRequest();
		List<ExpressInfo> companies=DataSupport.where("expName=?",expName).find(ExpressInfo.class);
		showApiRequest.addParam("com",companies.isEmpty()?expName:companies.get(0).getSimpleName());
		showApiRequest.addParam("nu",buyThingOrderInfo.getExpressNum());
		showApiRequest.queryRoute19(new ExpJournalCallback(this));
	}

	@Override
	protected void initData() {
		// Runs right after initView, and on the query path again from ExpJournalCallback.
		if(journalBody!=null){
			// The header shows the company name and the mail number on two lines.
			orderNumberView.setText(expName+"\n"+journalBody.getMailNo());
			ExpressTimelineAdapter timelineAdapter=new ExpressTimelineAdapter(application,context,journalBody.getData());
			clothesList.setAdapter(timelineAdapter);
		}
	}
}
