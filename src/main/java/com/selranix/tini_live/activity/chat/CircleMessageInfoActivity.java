/*
 * Shows one topic in detail, reached from a comment. onCreate takes the IMTopicComment extra and
 * loads its topic from TopicDao by mId. initView and initData then fill in the publisher, text,
 * time, image grid, the type "1001" comment list and the comma-joined type "1002" names in
 * zanText. The reply target lives on sendButton's tags (the topic as default tag, comment id under
 * tag_first, publisher under tag_second), set by initView, onListAction and onCommentClick.
 * Requests go out through CIMPushManager, and the activity is ChatEventHandler's comment listener
 * from onResume until onPause.
 */
package com.selranix.tini_live.activity.chat;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selranix.cim.sdk.android.CIMPushManager;
import com.selranix.cim.sdk.server.constant.CIMConstant;
import com.selranix.netty.protocol.NettyProbuf;
import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;
import com.selranix.tini_live.activity.chat.adapter.OnCommentClickListener;
import com.selranix.tini_live.activity.chat.adapter.TopicCommentAdapter;
import com.selranix.tini_live.activity.chat.im.ChatEventHandler;
import com.selranix.tini_live.activity.chat.callback.TopicCommentListener;
import com.selranix.tini_live.activity.chat.dao.RosterDao;
import com.selranix.tini_live.activity.chat.dao.TopicCommentDao;
import com.selranix.tini_live.activity.chat.dao.TopicDao;
import com.selranix.tini_live.adapter.ImageGridAdapter;
import com.selranix.tini_live.dialog.CommentActionListener;
import com.selranix.tini_live.entity.chat.IMTopic;
import com.selranix.tini_live.entity.chat.IMTopicComment;
import com.selranix.tini_live.entity.chat.RosterInfo;
import com.selranix.tini_live.net.ToastUtil;
import com.selranix.tini_live.util.DateUtils;
import com.selranix.tini_live.util.ImageLoader;
import com.selranix.tini_live.views.EmoteInputView;
import com.selranix.tini_live.views.EmoticonsEditText;
import com.selranix.tini_live.views.NoScrollListView;

import java.util.List;
import java.util.UUID;

public class CircleMessageInfoActivity extends BaseActivity implements View.OnTouchListener,TopicCommentListener, OnCommentClickListener, CommentActionListener{
	private ImageView userHead;
	private TextView userName,contentText,timeText,zanText;
	private GridView imageGrid;
	ImageView commentIcon;
	NoScrollListView commentList;
	LinearLayout zanLayout,editorLayout;
	IMTopic topic;
	private TopicCommentAdapter topicCommentAdapter;
	private ImageButton emoteButton, sendButton;
	EmoticonsEditText editText;
	EmoteInputView emoteInputView;
	private TopicDao topicManager;
	private RosterDao contactManager;
	/**
	 * The comment the screen was opened with; it sets the initial reply target and the editor
	 * hint.
	 */
	private IMTopicComment currentComment;
	TopicCommentDao commentManager;
	@Override
	public void onCommentAction(View v,LinearLayout contentLayout) {
			// Sends a type "1002" entry for this topic; the data fields are, in order, the topic
			// mId, "0", two empty strings, a fresh uuid and "1002".
			NettyProbuf.SentBody.Builder sentBody = NettyProbuf.SentBody
					.newBuilder();
			String uuid = UUID.randomUUID().toString();
			sentBody.setKey(CIMConstant.RequestKey.CLIENT_COMMENT_TOPIC);
			sentBody.addData(topic.getmId()+"");
			sentBody.addData("0");
			sentBody.addData("");
			sentBody.addData("");
			sentBody.addData(uuid);
			sentBody.addData("1002");
			
			// The same uuid goes into the locally saved comment before the request is sent,
			// linking the stored record to the request.
			IMTopicComment comment = new IMTopicComment(userInfo.getCUserName(), "", 0L, "", uuid, "2", "1002", topic);
			commentManager.saveComment(comment);
			
			CIMPushManager.sendRequest(context, sentBody.build());
	}

	@Override
	public void onListAction(View v,NoScrollListView commentList) {
		// Resets the reply target to the topic itself, with id 0L, an empty publisher and no hint,
		// unlike onCommentClick, which targets one comment.
		sendButton.setTag(topic);
		editorLayout.setVisibility(View.VISIBLE);
		sendButton.setTag(R.id.tag_first, 0L);
		sendButton.setTag(R.id.tag_second, "");
		editText.setHint("");
		showInput();
	}
	
	@Override
	public void onCommentClick(IMTopic topic, IMTopicComment comment,
			NoScrollListView commentListView) {
			sendButton.setTag(topic);
			// Targets the tapped comment: its id and publisher go onto the send button's tags, and
			// the hint names its remark name.
			sendButton.setTag(R.id.tag_first, comment.getmId());
			sendButton.setTag(R.id.tag_second, comment.getCommentPublisher());
			editorLayout.setVisibility(View.VISIBLE);
			editText.setHint("回复" + comment.getRemarkName() + ":");
			showInput();
	}

	@Override
	public void onReplyAction(View view, String commentId,
			LinearLayout contentLayout) {
		NettyProbuf.SentBody.Builder sentBody = NettyProbuf.SentBody
				.newBuilder();
		// Sends CLIENT_DELETE_COMMENT carrying the topic mId and the given commentId; nothing is
		// changed locally here.
		sentBody.setKey(CIMConstant.RequestKey.CLIENT_DELETE_COMMENT);
		sentBody.addData(topic.getmId()+"");
		sentBody.addData(commentId);
		CIMPushManager.sendRequest(context, sentBody.build());
	}
	
	@Override
	public void onTopicAdded(IMTopic topic) {
		// Rebuilds the zan line from stored type "1002" entries, looked up by the topic's id
		// turned into a string.
		List<IMTopicComment> comments = commentManager.listByTopicAndType(String.valueOf(topic.getId()), "1002");
		StringBuilder builder = new StringBuilder();
		if(comments != null && comments.size()>0){
			for (int i = 0; i < comments.size(); i++) {
				builder.append(contactManager.getDisplayName(context, comments.get(i).getCommentPublisher()));
				builder.append(",");
			}
			// Each name is followed by a comma, so the last character is cut: for names A and B
			// the builder holds "A,B," and the text becomes "A,B".
			zanText.setText(builder.substring(0, builder.length() - 1));
			zanLayout.setVisibility(View.VISIBLE);
		}else{
			zanText.setText("");
			zanLayout.setVisibility(View.GONE);
		}
	}
	
	@Override
	public void onCommentAdded(IMTopicComment comment) {
		// Type "1001" entries join the comment list; any other type adds the publisher's display
		// name to zanText.
		if (comment.getCommentType().equals("1001")) {
			topicCommentAdapter.addComment(comment);
		} else {
			// When zanText is empty the name is set alone and the row shown; otherwise it follows
			// a comma, so B after "A" gives "A,B".
			if (zanText.getText().equals("")) {
				zanLayout.setVisibility(View.VISIBLE);
				zanText.setText(contactManager.getDisplayName(context, comment.getCommentPublisher()));
			} else {
				zanText.setText(zanText.getText() + "," + contactManager.getDisplayName(context, comment.getCommentPublisher()));
			}
		}
	}

	@Override
	public void onCommentDeleted(String uuid) {
		// Deletion and failure both only toast the uuid they receive.
		ToastUtil.showToast(context, uuid);
	}

	@Override
	public void onCommentFailed(String uuid) {
		ToastUtil.showToast(context, uuid);
	}

	@Override
	protected void initView() {
		userHead = (ImageView) findViewById(R.id.ivUserHead);
		commentIcon = (ImageView) findViewById(R.id.ivComment);
		userName = (TextView) findViewById(R.id.tvUserName);
		contentText = (TextView) findViewById(R.id.tvReleaseContent);
		timeText = (TextView) findViewById(R.id.tvReleaseTime);
		imageGrid = (GridView) findViewById(R.id.gv_content_image);
		commentList = (NoScrollListView) findViewById(R.id.lv_comment);
		zanLayout = (LinearLayout) findViewById(R.id.layout_zan);
		zanText = (TextView) findViewById(R.id.tv_zan);
		editorLayout = (LinearLayout) findViewById(R.id.chat_layout_editor);
		editText = (EmoticonsEditText) findViewById(R.id.chat_textditor_eet_editer);
		emoteButton = (ImageButton) findViewById(R.id.chat_textditor_ib_emote);
		emoteInputView = ((EmoteInputView) findViewById(R.id.chat_eiv_inputview));
		sendButton = (ImageButton) findViewById(R.id.chat_textditor_btn_send);
		sendButton.setTag(topic);
		// The default reply target is the comment the screen was opened with; topic and
		// currentComment must be set by onCreate before this runs.
		sendButton.setTag(R.id.tag_first, currentComment.getmId());
		sendButton
				.setTag(R.id.tag_second, currentComment.getCommentPublisher());
		emoteInputView.setEditText(editText);
		editText.setHint("回复"+currentComment.getRemarkName()+":");
	}

	@Override
	protected void initData() {
		// A roster entry's remark name is used when non-empty, else its nickname. With no roster
		// entry, the user's own profile is used if they published the topic; otherwise avatar and
		// name stay unset.
		RosterInfo info = contactManager.findByFriendUsername(topic.getPublisher());
		if(info != null){
			ImageLoader.getInstance(context).display(info.getFriendHeadUrl(), userHead);
			if(info.getRemarkName() == null || info.getRemarkName().equals("")){
				userName.setText(info.getFriendNickName());
			} else{
				userName.setText(info.getRemarkName());
			}
		} else{
			if(topic.getPublisher().equals(userInfo.getCUserName())){
				ImageLoader.getInstance(context).display(userInfo.getCHeaderPhoto(), userHead);
				userName.setText(userInfo.getCNickName());
			}
		}
		// Null or empty content hides the text view; any other content shows it.
		if(topic.getContent() == null || topic.getContent().equals("")){
			contentText.setVisibility(View.GONE);
		} else{
			contentText.setVisibility(View.VISIBLE);
		}
		contentText.setText(topic.getContent());
		timeText.setText(DateUtils.friendlyTime(topic.getTimestamp()));
		// split never returns null or an empty array; an empty fileUrl yields one empty path,
		// so the fileUrl itself is checked.
		String[] imagePaths = topic.getFileUrl().split(",");
		if (imagePaths != null && imagePaths.length > 0 && !topic.getFileUrl().equals("")) {
			// For "a.jpg,b.jpg" the grid gets two paths, and the click listener receives the same
			// array as the adapter.
			ImageGridAdapter adapter = new ImageGridAdapter(context, imagePaths,true);
			imageGrid.setAdapter(adapter);
			imageGrid.setOnItemClickListener(new CircleMessageImageClickListener(this, imagePaths));
		} else {
			imageGrid.setVisibility(View.GONE);
		}
		commentIcon
				.setOnClickListener(new CircleMessageInfoDialogClickListener(this));
		// ----------------- 评论
		List<IMTopicComment> commList = topic.getCommentList("1001");
		topicCommentAdapter = new TopicCommentAdapter(context, topic, commList, this, commentList);
		commentList.setAdapter(topicCommentAdapter);
		// ---------------- 赞
		List<IMTopicComment> zanList = topic.getCommentList("1002");
		if (zanList != null && zanList.size() > 0) {
			zanLayout.setVisibility(View.VISIBLE);
			StringBuilder builder = new StringBuilder();
			for (int i = 0; i < zanList.size(); i++) {
				builder.append(contactManager.getDisplayName(context, zanList.get(i).getCommentPublisher()));
				builder.append(",");
			}
			// Same join and trailing-comma trim as onTopicAdded.
			zanText.setText(builder.substring(0, builder.length() - 1));
		} else {
			zanLayout.setVisibility(View.GONE);
		}
		// ------------ 处理聊天消息回复
		editText.setOnTouchListener(this);
		emoteButton.setOnClickListener(new CircleMessageInfoToggleClickListener(this));
		sendButton.setOnClickListener(new CircleMessageInfoSendCommentClickListener(this));
	}

	protected void showInput() {
		// The emoji panel is hidden first so it and the keyboard are not shown together; focus is
		// requested before showSoftInput, which acts on the focused view.
		if (emoteInputView.isShown()) {
			emoteInputView.setVisibility(View.GONE);
		}
		editText.requestFocus();
		InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		manager.showSoftInput(editText, 0);
	}

	protected void hideInput() {
		InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// HIDE_NOT_ALWAYS leaves the keyboard up if it was shown with SHOW_FORCED.
		manager.hideSoftInputFromWindow(editText.getWindowToken(),
				InputMethodManager.HIDE_NOT_ALWAYS);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_circle_message_info);
		setActionBarTitle("详情", true);
		topicManager = TopicDao.getInstance();
		contactManager = RosterDao.getInstance();
		commentManager = TopicCommentDao.getInstance();
		currentComment = (IMTopicComment) getIntent().getSerializableExtra("IMTopicComment");
		// The intent's comment only supplies the topic's mId; the topic is reloaded from TopicDao,
		// and both must be set before initView reads them.
		topic = topicManager.findByMId(currentComment.getTopic().getmId()+"");
		initView();
		initData();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Clears the comment listener while paused; onResume sets it again.
		ChatEventHandler.setCommentListener(null);
	}

	@Override
	protected void onResume() {
		super.onResume();
		ChatEventHandler.setCommentListener(this);
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (v.getId() == R.id.chat_textditor_eet_editer) {
			emoteInputView.setVisibility(View.GONE);
			showInput();
		}
		// Returning false lets the EditText still handle the touch itself, so cursor placement and
		// focus work as usual.
		return false;
	}
}
