/*
 * Shows the TBao account menu as a list built from six icons and a string array, with the balance
 * text as the only detail string. Taps go to TBaoBalanceItemClickListener.
 */
package com.selranix.tini_live.activity.myself;

import android.os.Bundle;
import android.widget.ListView;

import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;
import com.selranix.tini_live.adapter.CommonIconAdapter;

public class TBaoBalanceActivity extends BaseActivity {
	private ListView itemList;
	private CommonIconAdapter functionAdapter;
	private String balanceText;

	@Override
	protected void initView() {
		itemList = (ListView) findViewById(R.id.mlv_function_item);
		// The balance is read once from the cached userInfo, so it does not change while this
		// screen stays open. For example, a TBaoMoney of 12.5 shows "12.5元".
		balanceText = userInfo.getTBaoMoney() + "元";
		functionAdapter = new CommonIconAdapter(context, new int[] { R.drawable.icon_t_balance, R.drawable.icon_t_transfer, R.drawable.icon_t_recharge, R.drawable.icon_t_records,
				R.drawable.icon_modify_password, R.drawable.icon_modify_password }, getResources().getStringArray(R.array.listview_myself_tbao_balance_function), new String[] {
				balanceText });
		itemList.setAdapter(functionAdapter);
	}

	@Override
	protected void initData() {
		itemList.setOnItemClickListener(new TBaoBalanceItemClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_common_list);
		setActionBarTitle("T宝信息", true);
		initView();
		initData();
	}
}
