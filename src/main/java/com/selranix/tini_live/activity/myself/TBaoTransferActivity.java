/*
 * Entry screen for a TBao transfer. One layout is made clickable, and TBaoTransferClickListener
 * decides what a tap does.
 */
package com.selranix.tini_live.activity.myself;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;

/**
 * T宝转账界面
 */
public class TBaoTransferActivity extends BaseActivity {
	private LinearLayout transferLayout;

	@Override
	protected void initView() {
		transferLayout = (LinearLayout) findViewById(R.id.layout_TBao_Transfer);
	}

	@Override
	protected void initData() {
		// initView must run first so that transferLayout is set before the listener is attached.
		transferLayout.setOnClickListener(new TBaoTransferClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tbao_transfer);
		setActionBarTitle("转账", true);
		initView();
		initData();
	}
}
