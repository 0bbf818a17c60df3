/*
 * Shows a list of topic comments taken from the "CommentList" intent extra and has TopicCommentDao
 * migrate comment state when the screen opens. onCreate reads the extra before initView because
 * the adapter is built with that list. Taps on list items go to CircleMessageItemClickListener.
 */
package com.selranix.tini_live.activity.chat;

import android.os.Bundle;
import android.widget.ListView;

import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;
import com.selranix.tini_live.activity.chat.adapter.CircleMessageAdapter;
import com.selranix.tini_live.activity.chat.dao.TopicCommentDao;
import com.selranix.tini_live.entity.chat.IMTopicComment;

import java.util.List;

public class CircleMessageActivity extends BaseActivity {
	private CircleMessageAdapter commentAdapter;
	private ListView commentListView;
	/**
	 * Stays null until onCreate reads the extra; if the extra is absent, null is what the adapter
	 * receives.
	 */
	List<IMTopicComment> comments = null;
	private TopicCommentDao chatManager;

	@Override
	protected void initView() {
		commentListView = (ListView) findViewById(R.id.lv_comment_list);
		commentAdapter = new CircleMessageAdapter(context,comments);
		commentListView.setAdapter(commentAdapter);
	}

	@Override
	protected void initData() {
		commentListView.setOnItemClickListener(new CircleMessageItemClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_circle_message);
		setActionBarTitle("消息", true);
		chatManager = TopicCommentDao.getInstance(); 
		comments = (List<IMTopicComment>) getIntent().getSerializableExtra("CommentList");
		// Runs before the views are built, once per creation of the screen.
		chatManager.migrateCommentState();   
		initView();
		initData();
	}
}
