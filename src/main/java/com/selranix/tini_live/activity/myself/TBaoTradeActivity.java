/*
 * Lists TBao trade records page by page in an AutoListView. The first load starts in initData,
 * load-more calls perform, and pull-to-refresh calls onRefresh. Each builds its request in
 * loadTrades and hands it to TradeListCallback, which fills or extends the adapter and advances
 * pageIndex.
 */
package com.selranix.tini_live.activity.myself;

import android.os.Bundle;

import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;
import com.selranix.tini_live.adapter.TradeAdapter;
import com.selranix.tini_live.api.TiniBaseApi;
import com.selranix.tini_live.views.AutoListView;
import com.selranix.tini_live.views.Performable;
import com.selranix.tini_live.views.RefreshListener;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.HashMap;

/**
 * T宝交易明细
 */
public class TBaoTradeActivity extends BaseActivity implements Performable, RefreshListener {
	AutoListView tradeList;
	TradeAdapter tradeAdapter;
	SmoothProgressBar progressBar;

	/**
	 * Sent as text in intTop, so every request asks for up to 15 records.
	 */
	private String pageSize = "15";// 一页的数量
	/**
	 * Package-visible: TradeListCallback reads it to choose between replacing and appending, and
	 * increments it after each success.
	 */
	int pageIndex = 1;// 第一页

	private void loadTrades(int mode) {
		HashMap params = new HashMap<>();
		params.put("intTop", pageSize);
		// The passed mode goes out as intSmallIndex. Every caller passes pageIndex, so later pages
		// send 2, 3 and so on.
		params.put("intSmallIndex", mode + "");
		params.put("intCid", userInfo.getId());
		params.put("intTid", userInfo.getTid());

		TiniBaseApi.getTbaoTrade(params, new TradeListCallback(this, mode));
	}

	@Override
	protected void initView() {
		tradeList = (AutoListView) findViewById(R.id.mlv_function);
		progressBar = (SmoothProgressBar) findViewById(R.id.progress);
	}

	@Override
	protected void initData() {
		tradeList.setOnLoadMoreListener(this);
		tradeList.setOnRefreshListener(this);
		loadTrades(pageIndex);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_common_autolist);
		setActionBarTitle("交易明细", true);
		initView();
		initData();
	}

	@Override
	public void perform() {
		loadTrades(pageIndex);
	}

	@Override
	public void onRefresh() {
		// Reset before loading, so the callback treats the reply as a first page and rebuilds the
		// adapter.
		pageIndex = 1;
		loadTrades(pageIndex);
	}

}
