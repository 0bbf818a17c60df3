/*
 * Callbacks for topic comment events: a comment failed or deleted by uuid, a comment added, and a
 * topic added.
 */
package com.selranix.tini_live.activity.chat.callback;

import com.selranix.tini_live.entity.chat.IMTopic;
import com.selranix.tini_live.entity.chat.IMTopicComment;

public interface TopicCommentListener {

	public void onCommentFailed(String topicCommentUuid);

	public void onCommentDeleted(String topicCommentUuid);

	public void onCommentAdded(IMTopicComment topicComment);

	void onTopicAdded(IMTopic topic);

}
