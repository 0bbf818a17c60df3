/*
 * Lists nearby people. onCreate builds a ProtocolConverter and takes the FriendInfoDao instance,
 * then initData posts the current username to the random-friend endpoint and hands the reply to
 * NearbyPeopleLoadCallback with this activity. Taps on list rows go to NearbyPeopleClickListener.
 */
package com.selranix.tini_live.activity.chat;

import android.os.Bundle;
import android.widget.ListView;

import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;
import com.selranix.tini_live.activity.chat.dao.FriendInfoDao;
import com.selranix.tini_live.activity.chat.protocol.ProtocolConverter;
import com.selranix.tini_live.api.ChatApi;
import com.selranix.tini_live.util.HttpHelper;
import com.selranix.tini_live.util.NameValuePair;

public class NearbyPeopleAct extends BaseActivity {
	
	ListView nearbyList;
	
	ProtocolConverter peopleService;
	
	private FriendInfoDao nearbyCache;
	
	/**
	 * Sends one form field, username, taken from the logged-in user; the dialog is shown before
	 * posting, and closing it is left to the callback side.
	 */
	private void loadNearbyPeople() {
		showProgressDialog("正在查找附近的人...");
		HttpHelper.postParams(ChatApi.randomFriendUrl,
				new NameValuePair[] {
						new NameValuePair("username", userInfo.getCUserName()) },
				new NearbyPeopleLoadCallback(this));
	}
	
	@Override
	protected void initView() {
		nearbyList = (ListView) findViewById(R.id.nearby_people_list);
	}

	@Override
	protected void initData() {
		
		loadNearbyPeople();
		
		nearbyList.setOnItemClickListener(new NearbyPeopleClickListener(this));
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nearby_people);
		
		setActionBarTitle("附近的人", true);
		
		// Both are set before initData starts the load.
		peopleService = new ProtocolConverter();
		nearbyCache = FriendInfoDao.getInstance();
		
		initView();
		initData();
	}

}
