/*
 * Shows the personal home page layout with an empty action bar title; initView and initData have
 * no body and onCreate does not call them.
 */
package com.selranix.tini_live.activity.chat;

import android.os.Bundle;

import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;

public class PersonalHomePageActivity extends BaseActivity {

	
	@Override
	protected void initView() {
		
	}

	@Override
	protected void initData() {
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal_home_page);
		
		setActionBarTitle("", true);
	}

}
