/*
 * Lists the user's bound bank cards. onCreate builds the BankCardController, finds the list,
 * attaches the item listener and then loads the cards, showing a progress dialog while
 * BindBankListCallback receives the query result.
 */
package com.selranix.tini_live.activity.myself;

import android.os.Bundle;
import android.widget.ListView;

import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;
import com.selranix.tini_live.adapter.BankAdapter;
import com.selranix.tini_live.controller.BankCardController;

/**
 * 银行 卡 绑定
 */
public class BindBankActivity extends BaseActivity {

  /**
   * 用户 银行卡 管理器
   */
  BankCardController bankController;

  /**
   * 已经 绑定 卡列表
   */
  ListView bankList;

  /**
   * 银行 列表 适配器
   */
  BankAdapter bankAdapter;

  /**
   * 加载 绑定 银行 卡
   */
  private void loadBanks() {
    showProgressDialog("加载中...");
    bankController.queryBindCards(new BindBankListCallback(BindBankActivity.this));
  }

  @Override
  protected void initView() {
    bankList = (ListView) findViewById(R.id.lv_bank);
  }

  @Override
  protected void initData() {
    bankList.setOnItemClickListener(new BindBankItemClickListener(BindBankActivity.this));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_bind_bank);
    setActionBarTitle("银行卡", true);
    // The controller must exist before loadBanks, which queries through it. initView must come
    // before initData so the list exists before its listener is set.
    bankController = new BankCardController(BindBankActivity.this);
    initView();
    initData();
    loadBanks();
  }

}
