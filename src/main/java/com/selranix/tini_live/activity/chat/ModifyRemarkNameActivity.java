/*
 * Screen for editing a roster entry's remark name; onCreate reads the RosterInfo extra and then
 * binds the cancel and done layouts to listeners that are given this activity.
 */
package com.selranix.tini_live.activity.chat;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;
import com.selranix.tini_live.entity.chat.RosterInfo;

public class ModifyRemarkNameActivity extends BaseActivity {

	
	private LinearLayout breakLayout, doneLayout;
	/**
	 * Package-visible, like rosterInfo, so same-package classes such as the listeners holding this
	 * activity can reach it.
	 */
	MaterialEditText remarkNameEdit;
	
	RosterInfo rosterInfo;
	
	@Override
	protected void initView() {
		breakLayout = (LinearLayout) findViewById(R.id.layout_break);
		doneLayout = (LinearLayout) findViewById(R.id.layout_done);
		remarkNameEdit = (MaterialEditText) findViewById(R.id.met_remark_name);
	}

	@Override
	protected void initData() {
		breakLayout.setOnClickListener(new ModifyRemarkNameCancelClickListener(this));
		
		doneLayout.setOnClickListener(new ModifyRemarkNameSubmitClickListener(this));
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modify_remark_name);
		
		// Key matches what RemarkNameClickListener puts; a missing extra leaves the field null.
		rosterInfo = (RosterInfo) getIntent().getSerializableExtra("RosterInfo");
		
		
		// initView must run first, because initData attaches listeners to the layouts it finds.
		initView();
		initData();
	}

}
