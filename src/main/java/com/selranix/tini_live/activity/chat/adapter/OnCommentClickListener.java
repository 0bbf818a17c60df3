package com.selranix.tini_live.activity.chat.adapter;

import com.selranix.tini_live.entity.chat.IMTopic;
import com.selranix.tini_live.entity.chat.IMTopicComment;
import com.selranix.tini_live.views.NoScrollListView;

/**
 * Callback fired when a comment row is tapped, given the topic, that comment and the list view
 * showing the comments.
 */
public interface OnCommentClickListener {
	
	public void onCommentClick(IMTopic topic, IMTopicComment comment, NoScrollListView listView);
}
