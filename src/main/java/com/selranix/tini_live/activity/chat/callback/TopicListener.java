/*
 * Callbacks for topic loading and publishing: refresh done, a topic failed or published by uuid, a
 * loaded list, and a result map.
 */
package com.selranix.tini_live.activity.chat.callback;

import com.selranix.tini_live.entity.chat.IMTopic;

import java.util.HashMap;
import java.util.List;

public interface TopicListener {

	public void onRefreshDone();

	public void onTopicFailed(String topicUuid);

	public void onTopicPublished(String topicUuid);

	public void onTopicsLoaded(List<IMTopic> result);

	public void onTopicsResult(HashMap<String, Object> value);

}
