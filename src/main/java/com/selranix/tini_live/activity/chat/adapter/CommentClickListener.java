/*
 * Forwards a tap on one comment row to the adapter's OnCommentClickListener, passing the adapter's
 * topic, the tapped comment and the adapter's list view.
 */
package com.selranix.tini_live.activity.chat.adapter;

import android.view.View;

import com.selranix.tini_live.entity.chat.IMTopicComment;

class CommentClickListener implements View.OnClickListener{

	final TopicCommentAdapter adapter;
	
	final IMTopicComment comment;
	
	CommentClickListener(TopicCommentAdapter adapter, IMTopicComment comment){
		this.adapter = adapter;
		this.comment = comment;
	}
	
	@Override
	public void onClick(View v) {
		
		adapter.listener.onCommentClick(adapter.topic, comment, adapter.listView);
	}

}
