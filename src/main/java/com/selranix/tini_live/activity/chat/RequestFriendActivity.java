/*
 * Shows the user's friend requests from the local database, newest first, and moves their rows
 * from state 1 to state 2. Accepting a request sends an accept message through CIMPushManager,
 * starts a timeout timer and records the message id. Roster callbacks from ChatEventHandler,
 * registered only while resumed, set the handled flag, close the dialog and report the outcome; if
 * the timer fires before any of them, a message goes to RequestFriendTimeoutHandler. A 9999 result
 * from a child screen closes this one with RESULT_OK.
 */
package com.selranix.tini_live.activity.chat;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.ListView;

import com.selranix.cim.sdk.android.CIMPushManager;
import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;
import com.selranix.tini_live.activity.chat.adapter.FriendActionListener;
import com.selranix.tini_live.activity.chat.adapter.FriendAdapter;
import com.selranix.tini_live.activity.chat.im.ChatEventHandler;
import com.selranix.tini_live.activity.chat.dao.MessageDao;
import com.selranix.tini_live.activity.chat.callback.RosterListener;
import com.selranix.tini_live.activity.chat.protocol.ProtocolConverter;
import com.selranix.tini_live.activity.chat.protocol.RequestBuilder;
import com.selranix.tini_live.net.ToastUtil;
import com.selranix.tini_live.entity.chat.FriendInfo;
import com.selranix.tini_live.entity.chat.MessageInfo;
import com.selranix.tini_live.entity.chat.RosterInfo;
import com.selranix.tini_live.util.TimeoutListener;
import com.selranix.tini_live.util.TimeoutTimer;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.litepal.crud.DataSupport;

public class RequestFriendActivity extends BaseActivity implements
		RosterListener, FriendActionListener, TimeoutListener {

	private ListView historyList;

	private MessageDao messageDao;
	
	ProtocolConverter protocolConverter;

	private TimeoutTimer timeoutTimer;

	private FriendAdapter friendAdapter;

	/**
	 * Set by every roster callback and read by onTimeout. Nothing here sets it back to false, so
	 * once one callback has run, later timeouts send nothing.
	 */
	private boolean handled = false;

	/**
	 * Maps each sent message id to the friend UUID it accepts; this class adds entries and never
	 * removes them.
	 */
	private HashMap<String, String> pendingRequests = new HashMap<String, String>();

	Handler timeoutHandler = new RequestFriendTimeoutHandler(this);

	@Override
	public void onFriendAccept(FriendInfo friendInfo) {
		// The timer starts before the send so the whole exchange is timed; the new UUID serves as
		// both the message id and the pendingRequests key.
		timeoutTimer.start();
		String messageId = UUID.randomUUID().toString();
		CIMPushManager.sendRequest(context, RequestBuilder
				.buildAcceptFriendRequest(friendInfo.getUuid(), messageId));
		pendingRequests.put(messageId, friendInfo.getUuid());
	}

	@Override
	public void onFriendAdded(RosterInfo rosterInfo) {
		// Unlike onFriendUpdated, no result is set before finishing, so the caller receives
		// RESULT_CANCELED.
		handled = true;
		dismissProgressDialog();
		ToastUtil.showToast(context, "添加好友成功");
		finish();
	}

	@Override
	public void onFriendUpdated(RosterInfo rosterInfo, long timestamp) {
		ToastUtil.showToast(context, "你们已经是好友了");
		handled = true;
		// A local text message from the friend to the user is stored, stamped with the timestamp
		// passed in with the update.
		MessageInfo message = new MessageInfo();
		message.setSender(rosterInfo.getFriendUsername());
		message.setReceiver(rosterInfo.getMyUsername());
		message.setFormat("txt");
		message.setContent("你已经同意添加" + rosterInfo.getFriendNickName()
				+ "为好友，现在你们可以聊天了！");
		message.setTimestamp(timestamp);
		message.setMessageState("SUCCEE");
		messageDao.saveMessage(message);
		
		dismissProgressDialog();
		setResult(RESULT_OK);
		finish();
	}

	@Override
	protected void initView() {
		historyList = (ListView) findViewById(R.id.lv_history_message);

		// Rows created by the current user, newest createTime first.
		List<FriendInfo> friendInfos = DataSupport
				.where("createUser=?", userInfo.getCUserName())
				.order("createTime desc").find(FriendInfo.class);

		// mark all pending requests of this user as seen
		FriendInfo model = new FriendInfo();
		// The query above has already run, so the list shows the states from before this update.
		model.setState(2);
		model.updateAll("createUser=? and state=?", userInfo.getCUserName(),
				"1");

		// With no rows, no adapter is set and friendAdapter stays null.
		if (friendInfos != null && friendInfos.size() > 0) {
			friendAdapter = new FriendAdapter(context, friendInfos);
			friendAdapter.setActionListener(this);
			historyList.setAdapter(friendAdapter);
		}
	}

	@Override
	public void onFriendRemoved(String friendUUID) {
		handled = true;
		dismissProgressDialog();
		// The toast shows the removed friend's UUID itself.
		ToastUtil.showToast(context, friendUUID);
	}

	@Override
	protected void initData() {
		// timeoutTimer is created in onCreate before initData runs, so it exists here.
		timeoutTimer.setListener(this);
		
		historyList.setOnItemClickListener(new RequestFriendItemClickListener(this));
	}

	@Override
	public void onFriendRequestHandled(String remark) {
		handled = true;
		dismissProgressDialog();
		ToastUtil.showToast(context, remark);
	}

	@Override
	public void onTimeout() {
		// Reports only when no roster callback has set handled since this activity was created.
		if (!handled) {
			Message messge = new Message();
			timeoutHandler.sendMessage(messge);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any other request code, or a non-OK result, is ignored.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 9999:
				setResult(RESULT_OK);
				finish();
				break;
			default:
				return;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_request_friend);

		setActionBarTitle("请求列表", true);

		messageDao = MessageDao.getInstance();
		protocolConverter = new ProtocolConverter();
		timeoutTimer = new TimeoutTimer();

		initView();
		initData();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back sets RESULT_CANCELED explicitly and finishes; repeated key events fall through to
		// the default handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			setResult(RESULT_CANCELED);
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Cleared on pause and restored on resume, so roster events reach this screen only while
		// it is in the foreground.
		ChatEventHandler.setFriendRequestListener((RosterListener) null);
	}

	@Override
	protected void onResume() {
		super.onResume();
		ChatEventHandler.setFriendRequestListener(this);
	}

}
