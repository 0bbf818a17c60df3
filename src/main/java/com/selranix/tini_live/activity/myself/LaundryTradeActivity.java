/*
 * Pages through laundry-card trades in an AutoListView. initData connects load-more and refresh to
 * this activity and loads the first page. Each load sends the page size, page index, customer id
 * and card id to getCardTrade, with a LaundryTradeCallback that is told which page it asked for.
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
 * 洗衣卡交易
 */
public class LaundryTradeActivity extends BaseActivity implements Performable, RefreshListener {

  /**
   * 交易 列表 部件
   */
  AutoListView tradeList;
  /**
   * 适配器
   */
  TradeAdapter tradeAdapter;

  /**
   * 进度条
   */
  SmoothProgressBar progressBar;

  /**
   * 每页 记录 数
   */
  private String pageSize = "15";

  /**
   * 交易 列表 当前页
   */
  int pageIndex = 1;

  /**
   * 根据 页码 加载 交易 记录
   *
   * @param pageIndex 当前页
   */
  private void loadTrades(int pageIndex) {
    HashMap<String, Object> tradeHm = new HashMap<String, Object>();
    // intTop carries the fixed page size of 15 records.
    tradeHm.put("intTop", pageSize);
    // The page index is sent as text and starts at 1.
    tradeHm.put("intSmallIndex", pageIndex + "");
    tradeHm.put("intCid", userInfo.getId());
    tradeHm.put("intWid", userInfo.getWid());
    TiniBaseApi.getCardTrade(tradeHm, new LaundryTradeCallback(LaundryTradeActivity.this, pageIndex));
  }

  @Override
  protected void initView() {
    tradeList = (AutoListView) findViewById(R.id.mlv_function);
    progressBar = (SmoothProgressBar) findViewById(R.id.progress);
  }

  @Override
  protected void initData() {
    tradeList.setOnLoadMoreListener(LaundryTradeActivity.this);
    tradeList.setOnRefreshListener(LaundryTradeActivity.this);
    loadTrades(pageIndex);
  }

  @Override
  public void perform() {
    loadTrades(pageIndex);
  }

  @Override
  public void onRefresh() {
    // A refresh goes back to page 1 before loading.
    pageIndex = 1;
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

}
