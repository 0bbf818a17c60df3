/*
 * Shows a contact's profile from a RosterInfo extra and sets the action button by the "Type"
 * extra: "initiator", "receiver" (which also sets the stored friend's state to 2), or any other
 * value, which also shows the remark-name row. While resumed, the activity is ChatEventHandler's
 * friend-request listener. Every roster callback sets requestSent, and the add and update
 * callbacks close the screen. onTimeout posts to AddFriendTimeoutHandler only while requestSent is
 * still false. onCreate must read the extra and create the timer before initView and initData,
 * which use both.
 */
package com.selranix.tini_live.activity.chat;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;
import com.selranix.tini_live.activity.chat.im.ChatEventHandler;
import com.selranix.tini_live.activity.chat.callback.RosterListener;
import com.selranix.tini_live.activity.chat.dao.FriendInfoDao;
import com.selranix.tini_live.activity.chat.dao.MessageDao;
import com.selranix.tini_live.entity.chat.MessageInfo;
import com.selranix.tini_live.entity.chat.RosterInfo;
import com.selranix.tini_live.net.ToastUtil;
import com.selranix.tini_live.util.ImageLoader;
import com.selranix.tini_live.util.TimeoutListener;
import com.selranix.tini_live.util.TimeoutTimer;

import org.litepal.crud.DataSupport;

public class AddFriendActivity extends BaseActivity implements RosterListener,TimeoutListener{
	private ImageView headImage,sexIcon;
	private TextView remarkNameText,areaText,signatureText,jidText,nicknameText;
	private Button addFriendButton;
	String type;
	RosterInfo rosterInfo;
	private MessageDao messageManager;
	private LinearLayout remarkLayout;
	FriendInfoDao rosterManager;
	TimeoutTimer addFriendPresenter;
	/**
	 * Set by every roster callback; once true, onTimeout posts nothing.
	 */
	boolean requestSent = false;
	Handler handler = new AddFriendTimeoutHandler(this);
	
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	if(resultCode == RESULT_CANCELED){
    	}else if (resultCode == RESULT_OK) {
    		switch (requestCode) {
			// Request 9999 returns a "remarkName" extra: it becomes the main name, and the
			// nickname moves to the secondary line, which is made visible in case initView hid it.
			case 9999:
				String name = data.getExtras().getString("remarkName");
				remarkNameText.setText(name);
				nicknameText.setText("昵称："+rosterInfo.getFriendNickName());
				nicknameText.setVisibility(View.VISIBLE);
				break;
			default:
				break;
			}
    	}		
    }
	
	@Override
	protected void initView() {
		type = getIntent().getStringExtra("Type");
		headImage = (ImageView) findViewById(R.id.im_friend_head_image);
    	remarkNameText = (TextView) findViewById(R.id.tv_remark_name);
    	sexIcon = (ImageView) findViewById(R.id.iv_chat_sex);
    	jidText = (TextView) findViewById(R.id.tv_chat_jid);
    	remarkLayout = (LinearLayout) findViewById(R.id.layout_remark);
    	areaText = (TextView) findViewById(R.id.tv_chat_area);
    	nicknameText = (TextView) findViewById(R.id.tv_nickname);
    	signatureText = (TextView) findViewById(R.id.tv_chat_signature);
    	addFriendButton = (Button) findViewById(R.id.bt_add_friend);
    	
    	// rosterInfo must already be set; onCreate reads it from the intent before calling
    	// initView.
    	ImageLoader.getInstance(context).display(rosterInfo.getFriendHeadUrl(), headImage);
    	remarkNameText.setText(rosterInfo.getFriendNickName());
    	// A sex value of "1001" picks the boy icon; every other value picks the girl icon.
    	if(rosterInfo.getSex().equals("1001")){
    		sexIcon.setBackgroundResource(R.drawable.icon_chat_sex_boy);
    	} else{
    		sexIcon.setBackgroundResource(R.drawable.icon_chat_sex_girl);
    	}
    	jidText.setText("替你号："+rosterInfo.getTiniAccount());
    	areaText.setText(rosterInfo.getArea());
    	signatureText.setText(rosterInfo.getDeclaration());
    	if(type.equals("initiator")){
    		addFriendButton.setText("添加到通讯录");
    	} else if(type.equals("receiver")){
    		// update the friend state
    		ContentValues values = new ContentValues();
    		values.put("state", 2);
    		// updateAll changes every FriendInfo row whose userName matches the friend's username.
    		DataSupport.updateAll("FriendInfo", values, "userName = ?", rosterInfo.getFriendUsername());
    		addFriendButton.setText("同意通过");
    	} else{
    		addFriendButton.setText("发送消息");
    		remarkLayout.setVisibility(View.VISIBLE);
    		remarkLayout.setOnClickListener(new RemarkNameClickListener(this));
    		// A non-empty remark name becomes the main name with the nickname shown beneath;
    		// otherwise the nickname stays the main name and the secondary line is hidden.
    		if(rosterInfo != null && rosterInfo.getRemarkName() != null && !rosterInfo.getRemarkName().equals("")){
    			remarkNameText.setText(rosterInfo.getRemarkName());
    			nicknameText.setText("昵称："+rosterInfo.getFriendNickName());
    		} else{
    			nicknameText.setVisibility(View.GONE);
    		}
    		
    	}
	}

	@Override
	protected void initData() {
		addFriendButton.setOnClickListener(new AddFriendClickListener(this));
		addFriendPresenter.setListener(this);
	}

	@Override
	public void onFriendAdded(final RosterInfo roster) {
		// Setting requestSent keeps a later timeout from posting to the handler after the request
		// succeeded.
		requestSent = true;
		dismissProgressDialog();
		ToastUtil.showToast(context, "添加请求发送成功");
		finish();
	}

	@Override
	public void onFriendRemoved(String userName) {
		requestSent = true;
		dismissProgressDialog();
		// The toast shows the user name passed in, not a fixed message; the screen stays open.
		ToastUtil.showToast(context, userName);
	}

	@Override
	public void onFriendRequestHandled(String userName) {
		requestSent = true;
		dismissProgressDialog();
		ToastUtil.showToast(context, userName);
	}

	@Override
	public void onFriendUpdated(RosterInfo roster, long timestamp) {
		ToastUtil.showToast(context, "已同意，你们已经是好友了");
		requestSent = true;
		// Stores a local text message from the friend to the current user, stamped with the
		// callback's timestamp, so the acceptance is kept as a chat message.
		MessageInfo bean = new MessageInfo();
		bean.setSender(roster.getFriendUsername());
		bean.setReceiver(roster.getMyUsername());
		bean.setFormat("txt");
		bean.setContent("你已经同意添加" + roster.getFriendNickName()
				+ "为好友，现在你们可以聊天了！");
		bean.setTimestamp(timestamp);
		bean.setMessageState("SUCCEE");
		messageManager.saveMessage(bean);
		// RESULT_OK is set before finish so the calling screen receives it.
		setResult(RESULT_OK);
		finish();
	}

	@Override
	public void onTimeout() {
		// Posts an empty Message only when no roster callback has run yet.
		if (!requestSent) {
			Message msg = new Message();
			handler.sendMessage(msg);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chat_addfriend);
		setActionBarTitle("详细信息", true);
		messageManager = MessageDao.getInstance();
		rosterManager = FriendInfoDao.getInstance();
		// Created before initData, which registers this activity as the timer's listener.
		addFriendPresenter = new TimeoutTimer();
		// Read before initView, which dereferences rosterInfo for every field.
		rosterInfo = (RosterInfo) getIntent().getSerializableExtra("RosterInfo");
		if(rosterInfo.getUuid() != null){
			Log.i("onMessageReceived 3", rosterInfo.getUuid());
		}
		initView();
		initData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Clearing here and setting again in onResume keeps ChatEventHandler's friend-request
		// listener pointed at this activity only while it is resumed.
		ChatEventHandler.setFriendRequestListener(null);
	}

	@Override
	protected void onResume() {
		super.onResume();
		ChatEventHandler.setFriendRequestListener(this);
	}
	
}
