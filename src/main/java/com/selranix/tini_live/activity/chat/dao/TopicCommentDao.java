/*
 * Singleton store for IMTopicComment rows in LitePal, queried by mId, uuid, owning topic, state
 * and commentType. Comments parsed by ProtocolConverter start with state "3", which
 * migrateCommentState later moves to "4".
 */
package com.selranix.tini_live.activity.chat.dao;

import android.content.ContentValues;

import com.selranix.tini_live.entity.chat.IMTopicComment;

import java.util.List;

import org.litepal.crud.DataSupport;

public class TopicCommentDao {
	private static TopicCommentDao instance;

	public static synchronized TopicCommentDao getInstance() {
		if (instance == null) {
			instance = new TopicCommentDao();
		}
		return instance;
	}

	/**
	 * The long id is bound as its decimal string, so 42 becomes "42".
	 */
	public IMTopicComment findByMId(long parentId) {
		List<IMTopicComment> l = DataSupport.where("mId=?", parentId + "")
				.find(IMTopicComment.class);
		if (l != null && l.size() > 0) {
			return l.get(0);
		}
		return null;
	}

	public IMTopicComment findByUuid(String uuid) {
		// The true flag asks LitePal to load associated rows eagerly along with the comment.
		List<IMTopicComment> l = DataSupport.where("uuid=?", uuid).find(
				IMTopicComment.class, true);
		if (l == null || l.size() == 0) {
			return null;
		}
		return l.get(0);
	}

	/**
	 * Comments of one topic and one commentType in posting order, oldest first.
	 */
	public List<IMTopicComment> listByTopicAndType(String topicId, String type) {
		return DataSupport
				.where("IMTopic_id = ? and commentType=?", topicId, type)
				.order("timestamp asc").find(IMTopicComment.class);
	}

	public void saveComment(IMTopicComment comment) {
		comment.save();
	}

	/**
	 * Returns the mId of the first comment on the topic by this publisher with state "1" and
	 * commentType "1002", or -1 when none exists.
	 */
	public long getPendingCommentId(String topicId,
			String commentPublisherUserName) {
		List<IMTopicComment> l = DataSupport.where(
				"IMTopic_id = ? and state=? and commentPublisher=? and commentType=?",
				topicId, "1", commentPublisherUserName, "1002").find(
				IMTopicComment.class);
		if (l != null && l.size() > 0) {
			return l.get(0).getmId();
		}
		return -1;
	}

	public List<IMTopicComment> listByState(String state) {
		return DataSupport
				.where("state=?", state)
				.order("timestamp desc")
				.find(IMTopicComment.class, true);
	}

	public void migrateCommentState() {
		ContentValues cv = new ContentValues();
		cv.put("state", "4");
		// Rewrites every state "3" comment to state "4" in a single update.
		DataSupport.updateAll(IMTopicComment.class, cv, "state=?", "3");
	}
}
