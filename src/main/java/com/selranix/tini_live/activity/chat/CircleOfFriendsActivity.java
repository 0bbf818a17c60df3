/*
 * Shows the friends' topic feed and lets the user like, comment on or reply to topics. On each
 * resume it builds a ReleaseStateAdapter from the topics stored by TopicDao, and on the first
 * resume only it asks the server through CIMPushManager for topics newer than the stored maximum
 * timestamp and id. Server replies arrive asynchronously through the TopicListener and
 * TopicCommentListener callbacks, which are registered with ChatEventHandler in onResume and
 * cleared in onPause. List actions store the list view or like container they act on in fields,
 * and the matching callback updates that view later; one editor bar at the bottom carries the
 * reply target in the send button's tags.
 */
package com.selranix.tini_live.activity.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selranix.cim.sdk.android.CIMPushManager;
import com.selranix.cim.sdk.server.constant.CIMConstant;
import com.selranix.netty.protocol.NettyProbuf;
import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;
import com.selranix.tini_live.activity.chat.adapter.ItemDivider;
import com.selranix.tini_live.activity.chat.adapter.OnCommentClickListener;
import com.selranix.tini_live.activity.chat.adapter.ReleaseStateAdapter;
import com.selranix.tini_live.activity.chat.adapter.TopicCommentAdapter;
import com.selranix.tini_live.activity.chat.im.ChatEventHandler;
import com.selranix.tini_live.activity.chat.callback.TopicCommentListener;
import com.selranix.tini_live.activity.chat.callback.TopicListener;
import com.selranix.tini_live.activity.chat.dao.RosterDao;
import com.selranix.tini_live.activity.chat.dao.TopicCommentDao;
import com.selranix.tini_live.activity.chat.dao.TopicDao;
import com.selranix.tini_live.dialog.CommentActionListener;
import com.selranix.tini_live.entity.chat.IMTopic;
import com.selranix.tini_live.entity.chat.IMTopicComment;
import com.selranix.tini_live.entity.chat.RosterInfo;
import com.selranix.tini_live.net.ToastUtil;
import com.selranix.tini_live.util.BitmapUtils;
import com.selranix.tini_live.util.ImageLoader;
import com.selranix.tini_live.views.EmoteInputView;
import com.selranix.tini_live.views.EmoticonsEditText;
import com.selranix.tini_live.views.NoScrollListView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

public class CircleOfFriendsActivity extends BaseActivity implements          AppBarLayout.OnOffsetChangedListener,
        SwipeRefreshLayout.OnRefreshListener,
        View.OnTouchListener,
        TopicListener,
        TopicCommentListener,
        OnCommentClickListener,
        CommentActionListener {
	TopicDao topicManager;
	TopicCommentDao commentManager;
	ReleaseStateAdapter releaseAdapter;
	/**
	 * Path of the photo taken with the camera; onActivityResult falls back to the "CameraPathTemp"
	 * setting when this is null or empty.
	 */
	String cameraPath;
	EmoticonsEditText editText;
	EmoteInputView emoteInputView;
	LinearLayout editorLayout;

	private RecyclerView releaseRecycler;
	private SwipeRefreshLayout swipeRefresh;
	FloatingActionButton createButton;
	LinearLayoutManager layoutManager;

	private RosterDao chatManager;
	private AppBarLayout appBarLayout;
	private ImageView userHeader;
	private TextView userAlias;
	
	private LinearLayout newCommentBar;
	private LinearLayout newCommentContent;
	private ImageView commentHeadImage;
	private TextView commentCountText;

	private ImageButton emoteButton;
	private ImageButton sendButton;
	/**
	 * List view from the last comment or reply tap; onCommentAdded adds type "1001" comments to
	 * its adapter, so a comment or reply tap must come first.
	 */
	private NoScrollListView commentListView;
	/**
	 * Like container from the last like or delete action; onTopicAdded and onCommentAdded rewrite
	 * the likers text inside it and assume an action has set it.
	 */
	private LinearLayout zanContainer;
	private String logTag = "CircleOfFriendsActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_circle_of_friends);
		setActionBarTitle("", true);

		topicManager = TopicDao.getInstance();
		commentManager = TopicCommentDao.getInstance();
		chatManager = RosterDao.getInstance();
		initView();
		initData();
		// Registered after initView so appBarLayout is already found.
		appBarLayout.addOnOffsetChangedListener(this);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (v.getId()) {
			// Touching the editor swaps the emote panel for the keyboard; onTouch returns false so
			// the edit text still handles the touch itself.
			case R.id.chat_textditor_eet_editer:
				emoteInputView.setVisibility(View.GONE);
				showKeyboard();
				break;
		}
		return false;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Clears the callbacks so replies arriving while paused do not reach this activity's
		// views; onResume registers them again.
		ChatEventHandler.setProfileListener(null);
		ChatEventHandler.setCommentListener(null);
	}

	@Override
	protected void initView() {
		newCommentBar = (LinearLayout) findViewById(R.id.layout_new_comment);
		newCommentContent = (LinearLayout) findViewById(R.id.layout_new_comment_content);
		commentHeadImage = (ImageView) findViewById(R.id.iv_comment_head);
		commentCountText = (TextView) findViewById(R.id.tv_comment_number);
		// Needs the four new-comment views found above and commentManager, which onCreate sets
		// before calling initView.
		refreshNewCommentBar();
		appBarLayout = (AppBarLayout) findViewById(R.id.appBarLayout);
		releaseRecycler = (RecyclerView) findViewById(R.id.rvReleaseState);
		createButton = (FloatingActionButton) findViewById(R.id.btnCreate);
		swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
		userHeader = (ImageView) findViewById(R.id.img_UserHeader);
		userAlias = (TextView) findViewById(R.id.txt_UserAlias);
		userAlias.setText(userInfo.getCNickName());
		ImageLoader.getInstance(context).display(settings.getString("HeadPath",""), userHeader);
		swipeRefresh.setOnRefreshListener(this);
		swipeRefresh.setColorSchemeResources(android.R.color.holo_red_light,
				android.R.color.holo_blue_bright,
				android.R.color.holo_green_light,
				android.R.color.holo_orange_light);
		releaseRecycler.addItemDecoration(new ItemDivider(context, R.drawable.recycleview_item_line));
		layoutManager = new LinearLayoutManager(context);
		layoutManager.setOrientation(OrientationHelper.VERTICAL);
		releaseRecycler.setLayoutManager(layoutManager);

		editorLayout = (LinearLayout) findViewById(R.id.chat_layout_editor);
		editText = (EmoticonsEditText) findViewById(R.id.chat_textditor_eet_editer);
		emoteButton = (ImageButton) findViewById(R.id.chat_textditor_ib_emote);
		emoteInputView = (EmoteInputView) findViewById(R.id.chat_eiv_inputview);
		sendButton = (ImageButton) findViewById(R.id.chat_textditor_btn_send);
		// "0" and "" mean a top-level comment with no reply target; onCommentClick replaces them
		// with a comment id and publisher, and onListAction resets them.
		sendButton.setTag(R.id.tag_first,"0");
		sendButton.setTag(R.id.tag_second,"");
		emoteInputView.setEditText(editText);
	}

	@Override
	protected void initData() {
		editText.setOnTouchListener(this);
		createButton.setOnClickListener(new CircleOfFriendsPhotoClickListener(this));
		releaseRecycler.setOnScrollListener(new CircleOfFriendsScrollListener(this));
		emoteButton.setOnClickListener(new CircleOfFriendsToggleClickListener(this));
		sendButton.setOnClickListener(new CircleOfFriendsSendCommentClickListener(this));
	}

	/**
	 * Turns the spinner on and sends CLIENT_GET_MYFRIEND_TOPIC with "1001", the timestamp and the
	 * id; the spinner stays on until a callback such as onTopicsResult or onTopicPublished turns
	 * it off.
	 */
	private void loadTopics(String timestamp, String mId) {
		swipeRefresh.setRefreshing(true);
		NettyProbuf.SentBody.Builder builder = NettyProbuf.SentBody.newBuilder();
		builder.setKey(CIMConstant.RequestKey.CLIENT_GET_MYFRIEND_TOPIC);
		builder.addData("1001");
		builder.addData(timestamp);
		builder.addData(mId);
		CIMPushManager.sendRequest(context, builder.build());
	}
	
	/**
	 * Shows the bar when any comment in state "3" exists, using the first comment's publisher for
	 * the head image; for example, 4 such comments give "4条未读消息".
	 */
	private void refreshNewCommentBar(){
		List<IMTopicComment> comments = commentManager.listByState("3");
		if(comments != null && comments.size() > 0){
			newCommentBar.setVisibility(View.VISIBLE);
			RosterInfo friend = chatManager.findByFriendUsername(comments.get(0).getCommentPublisher());
			if(friend != null){
				ImageLoader.getInstance(context).display(friend.getFriendHeadUrl(),commentHeadImage);
			}
			commentCountText.setText(comments.size() + "条未读消息");
			newCommentContent.setOnClickListener(new CircleOfFriendsCommentsClickListener(this,comments));
		}else{
			newCommentBar.setVisibility(View.GONE);
		}
	}

	@Override
	public void onCommentClick(IMTopic topic, IMTopicComment comment, NoScrollListView listView) {
		commentListView = listView;
		sendButton.setTag(topic);
		sendButton.setTag(R.id.tag_first,comment.getmId()+"");
		sendButton.setTag(R.id.tag_second,comment.getCommentPublisher());
		createButton.setVisibility(View.GONE);
		editorLayout.setVisibility(View.VISIBLE);
		editText.setHint("回复" + comment.getRemarkName() + ":");
		showKeyboard();
	}

	@Override
	public void onCommentAction(View zanButton, LinearLayout container) {
		zanContainer = container;
		IMTopic topic = (IMTopic) zanButton.getTag();
		NettyProbuf.SentBody.Builder builder = NettyProbuf.SentBody.newBuilder();
		String randomCommentId = UUID.randomUUID().toString();
		builder.setKey(CIMConstant.RequestKey.CLIENT_COMMENT_TOPIC);
		builder.addData(topic.getmId()+"");
		builder.addData("0");
		builder.addData("");
		builder.addData("");
		builder.addData(randomCommentId);
		builder.addData("1002");
		// A local copy in state "2" is saved with the same UUID before the request is sent.
		IMTopicComment tempComment = new IMTopicComment(userInfo.getCUserName(),"",0L,"",randomCommentId,"2","1002",topic);
		commentManager.saveComment(tempComment);
		CIMPushManager.sendRequest(context, builder.build());
	}

	@Override
	public void onReplyAction(View deleteButton, String commentId, LinearLayout container) {
		zanContainer = container;
		IMTopic topic = (IMTopic) deleteButton.getTag();
		NettyProbuf.SentBody.Builder builder = NettyProbuf.SentBody.newBuilder();
		builder.setKey(CIMConstant.RequestKey.CLIENT_DELETE_COMMENT);
		builder.addData(topic.getmId() + "");
		builder.addData(commentId);
		CIMPushManager.sendRequest(context, builder.build());
	}

	@Override
	public void onListAction(View commentButton, NoScrollListView listView) {
		commentListView = listView;
		sendButton.setTag(commentButton.getTag());
		createButton.setVisibility(View.GONE);
		editorLayout.setVisibility(View.VISIBLE);
		sendButton.setTag(R.id.tag_first,"0");
		sendButton.setTag(R.id.tag_second,"");
		editText.setHint("");
		showKeyboard();
	}

	@Override
	public void onTopicPublished(String errorMessage) {
		swipeRefresh.setRefreshing(false);
		ToastUtil.showToast(context, errorMessage);
	}

	@Override
	public void onTopicsLoaded(List<IMTopic> messageList) {
		if (messageList.size() >= 10) {
			releaseAdapter.updateHasMore(messageList.size());
			releaseAdapter.addTopics(messageList);
			releaseAdapter.setLoading(false);
		} else {
			// fill the page up to 10 topics from the local store
			int limit = 10 - messageList.size();
			// For example, 4 topics give a limit of 6, and listBefore returns up to 6 topics older
			// than the 4th topic's timestamp.
			IMTopic lastTopic = messageList.get(messageList.size() - 1);
			List<IMTopic> later = topicManager.listBefore(limit, String.valueOf(lastTopic.getTimestamp()));
			if (later != null) {
				messageList.addAll(later);
				releaseAdapter.addTopics(messageList);
				releaseAdapter.setLoading(false);
			} else {
				releaseAdapter.addTopics(messageList);
				releaseAdapter.setLoading(false);
				// updateHasMore runs in this branch only when the local store has nothing more to
				// add.
				releaseAdapter.updateHasMore(messageList.size());
			}
		}
	}

	@Override
	public void onTopicsResult(HashMap<String, Object> resultList) {
		swipeRefresh.setRefreshing(false);
		List<IMTopic> topicList = (List<IMTopic>) resultList.get("Topic");
		List<IMTopicComment> commentList = (List<IMTopicComment>) resultList.get("Comment");
		List<IMTopic> commentTopicList = (List<IMTopic>) resultList.get("CommentTopic");
		for (int i = 0; i < commentList.size(); i++) {
			IMTopicComment topicComment = commentList.get(i);
			IMTopic topic = commentTopicList.get(i);
			releaseAdapter.addComment(topic, topicComment);
		}
		for (int i = 0; i < topicList.size(); i++) {
			IMTopic topic = topicList.get(i);
			releaseAdapter.addTopic(topic);
		}
		refreshNewCommentBar();
	}

	@Override
	public void onTopicAdded(IMTopic topic) {
		TextView zanTextView = (TextView) zanContainer.findViewById(R.id.tv_zan);
		List<IMTopicComment> zanList = commentManager.listByTopicAndType(String.valueOf(topic.getId()),"1002");
		StringBuilder commenters = new StringBuilder();
		if (zanList != null && zanList.size() > 0) {
			for (int i=0;i<zanList.size();i++){
				IMTopicComment comment = zanList.get(i);
				commenters.append(chatManager.getDisplayName(context,comment.getCommentPublisher()));
				commenters.append(",");
			}
			zanTextView.setText(commenters.substring(0,commenters.length()-1));
		} else {
			// With no likes the text is cleared and the container hidden, which onCommentAdded
			// later reads as the empty case.
			zanTextView.setText("");
			zanContainer.setVisibility(View.GONE);
		}
		zanContainer.postInvalidate();
	}

	@Override
	public void onTopicFailed(String errorMessage) {
		ToastUtil.showToast(context, errorMessage);
		// updateHasMore(0) tells the adapter there is nothing more to load.
		releaseAdapter.updateHasMore(0);
		releaseAdapter.notifyDataSetChanged();
	}

	@Override
	public void onCommentFailed(String errorMessage) {
		ToastUtil.showToast(context, errorMessage);
	}

	@Override
	public void onCommentAdded(IMTopicComment comment) {
		// Type "1001" comments go into the comment list; any other type is a like and is appended
		// to the likers text.
		if(comment.getCommentType().equals("1001")){
			TopicCommentAdapter adapter = (TopicCommentAdapter) commentListView.getAdapter();
			adapter.addComment(comment);
		}else{
			TextView zanTextView = (TextView) zanContainer.findViewById(R.id.tv_zan);
			// Empty text means the container is hidden, so it is shown with the first name;
			// otherwise ",name" is appended, turning "A" into "A,B".
			if(zanTextView.getText().equals("")){
				zanContainer.setVisibility(View.VISIBLE);
				zanTextView.setText(chatManager.getDisplayName(context, comment.getCommentPublisher()));
			}else{
				zanTextView.setText(zanTextView.getText() + "," + chatManager.getDisplayName(context,comment.getCommentPublisher()));
			}
			zanContainer.postInvalidate();
		}
	}

	@Override
	public void onCommentDeleted(String errorMsg) {
		ToastUtil.showToast(context, errorMsg);
	}

	@Override
	public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
		Log.i("onOffsetChanged", "onOffsetChanged---->" + offset);
		// pull-to-refresh only while the app bar is fully expanded
		if (offset == 0) {
			swipeRefresh.setEnabled(true);
		} else {
			swipeRefresh.setEnabled(false);
		}
	}

	protected void showKeyboard() {
		// Hiding the emote panel keeps it from showing together with the keyboard.
		if (this.emoteInputView.isShown()) {
			this.emoteInputView.setVisibility(View.GONE);
		}
		this.editText.requestFocus();
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(editText, InputMethodManager.RESULT_UNCHANGED_SHOWN);
	}

	protected void hideKeyboard2() {
		((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Returning from request 9998 with RESULT_CANCELED re-reads the state-"3" comments into
		// the bar.
		if (resultCode == Activity.RESULT_CANCELED) {
			switch (requestCode) {
				case 9998:
					refreshNewCommentBar();
					break;
			}
		}
		if (resultCode == Activity.RESULT_OK) {
			// photo taken with the camera: compress it and open the publish screen
			if (requestCode == 9001) {
				// The setting covers the case where this instance never set cameraPath.
				if(cameraPath == null || cameraPath.equals("")) {
					cameraPath = settings.getString("CameraPathTemp", "");
				}
				BitmapUtils.compressImageFile(new File(cameraPath), CircleOfFriendsActivity.this);
				Intent intent = new Intent(context, PublishMessageActivity.class);
				intent.putExtra("ImagePath", cameraPath);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivityForResult(intent, 9999);
			}
			// topic published: show it in the list
			if (requestCode == 9999) {
				// The publish screen must return the new topic as a serializable "IMTopic" extra.
				IMTopic imTopic = (IMTopic) data.getSerializableExtra("IMTopic");
				Log.i("onActivityResult", imTopic.toString());
				releaseAdapter.addTopic(imTopic);
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		ChatEventHandler.setProfileListener(this);
		ChatEventHandler.setCommentListener(this);
		// A null releaseAdapter marks the first resume, and only then is the server asked for
		// topics; later resumes rebuild the adapter from the local store only.
		List<IMTopic> topicList = topicManager.listLatest();
		if (topicList == null) {
			topicList = new ArrayList<IMTopic>();
			if (releaseAdapter == null) {
				// With an empty store, "0" and "0" ask for topics from the very start.
				loadTopics("0", "0");
			}
		} else {
			if (releaseAdapter == null) {
				loadTopics(String.valueOf(topicManager.getMaxUpdateTimestamp()), String.valueOf(topicManager.getMaxMId()));
			}
		}
		// The adapter is rebuilt on every resume, so topics added to the old adapter are replaced
		// by what the store holds now.
		releaseAdapter = new ReleaseStateAdapter(context,topicList, screenWidth, this, this);
		releaseRecycler.setAdapter(releaseAdapter);
	}

	@Override
	public void onRefresh() {
		Log.i("onOffsetChanged", "onRefresh");
		// A swipe asks for topics newer than the stored maximum update timestamp and id.
		loadTopics(String.valueOf(topicManager.getMaxUpdateTimestamp()), String.valueOf(topicManager.getMaxMId()));
	}

	@Override
	public void onRefreshDone() {
		// Pages older topics from the local store, 10 at a time, before the timestamp of the last
		// topic shown; a null result shows a toast and marks the end.
		IMTopic topic = releaseAdapter.getLastTopic();
		List<IMTopic> imTopics = topicManager.listBefore(10, String.valueOf(topic.getTimestamp()));
		if (imTopics != null) {
			releaseAdapter.addTopics(imTopics);
			releaseAdapter.setLoading(false);
		} else {
			ToastUtil.showToast(context, "没有更多数据！");
			releaseAdapter.updateHasMore(0);
			releaseAdapter.notifyDataSetChanged();
			releaseAdapter.setLoading(false);
		}
	}
}
