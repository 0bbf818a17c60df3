/*
 * Shows system messages: recent messages for the sender "system" are loaded from MessageDao into a
 * NotificationAdapter, that sender is marked read, and the list scrolls to its end.
 */
package com.selranix.tini_live.activity.chat;

import android.os.Bundle;
import android.widget.ListView;

import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;
import com.selranix.tini_live.activity.chat.adapter.NotificationAdapter;
import com.selranix.tini_live.activity.chat.dao.MessageDao;
import com.selranix.tini_live.entity.chat.MessageInfo;

import java.util.List;

public class NotificationActivity extends BaseActivity {
	
	private ListView notificationList;
	
	private MessageDao messageDao;
	
	@Override
	protected void initView() {
		notificationList = (ListView) findViewById(R.id.lv_notification);
		
		List<MessageInfo> notificationMsg = messageDao.listRecentMessages("system", "-1");
		NotificationAdapter notificationAdapter = new NotificationAdapter(context, notificationMsg);
		notificationList.setAdapter(notificationAdapter);
		
		// Marked read only after the list above has been loaded and bound.
		messageDao.markSenderRead("system");
		
		// Selecting position size(), one past the last row, scrolls to the end of the list; an
		// empty list gives position 0.
		notificationList.setSelection(notificationMsg.size());
	}

	@Override
	protected void initData() {
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_notification);
		
		setActionBarTitle("系统消息", true);
		
		// Must be assigned before initView, which queries it straight away.
		messageDao = MessageDao.getInstance();
		
		initView();
		initData();
	}

}
