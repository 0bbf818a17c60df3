/*
 * Singleton store for IMTopic rows, mostly read newest first by timestamp for paging back through
 * older topics. The max helpers give the highest updateTimestamp and mId held locally.
 */
package com.selranix.tini_live.activity.chat.dao;

import com.selranix.tini_live.entity.chat.IMTopic;

import java.util.List;

import org.litepal.crud.DataSupport;

public class TopicDao {
	private static TopicDao instance;

	public static synchronized TopicDao getInstance() {
		if (instance == null) {
			instance = new TopicDao();
		}
		return instance;
	}

	/**
	 * Newest topic strictly older than timeStamp; null if there is none.
	 */
	public IMTopic findLatestBefore(String timeStamp) {
		List<IMTopic> l = DataSupport.where("timestamp < ?", timeStamp)
				.order("timestamp desc").find(IMTopic.class);
		if (l != null && l.size() > 0) {
			return l.get(0);
		}
		return null;
	}

	/**
	 * Up to num topics older than timeStamp, newest first; returns null rather than an empty list,
	 * so callers must check for null.
	 */
	public List<IMTopic> listBefore(int num, String timeStamp) {
		List<IMTopic> l = DataSupport.limit(num).where("timestamp<?", timeStamp)
				.order("timestamp desc").find(IMTopic.class);
		if (l == null || l.size() == 0) {
			return null;
		}
		return l;
	}

	public void updateTopic(IMTopic newTopic) {
		// Writes by primary key, so newTopic's id must belong to an existing row.
		newTopic.update(newTopic.getId());
	}

	public IMTopic findByUuid(String uuid) {
		List<IMTopic> l = DataSupport.where("uuid=?", uuid).find(IMTopic.class);
		if (l == null || l.size() == 0) {
			return null;
		}
		return l.get(0);
	}

	/**
	 * The ten newest topics, or null when the table is empty.
	 */
	public List<IMTopic> listLatest() {
		List<IMTopic> l = DataSupport.limit(10).order("timestamp desc")
				.find(IMTopic.class);
		if (l == null || l.size() == 0) {
			return null;
		}
		return l;
	}

	public long getMaxUpdateTimestamp() {
		 return DataSupport.max(IMTopic.class, "updateTimestamp",long.class);
	}

	/**
	 * Despite the parameter name, the value is compared against the mId column.
	 */
	public IMTopic findByMId(String parentUuid) {
		List<IMTopic> l = DataSupport.where("mId=?", parentUuid).find(
				IMTopic.class);
		if (l == null || l.size() == 0) {
			return null;
		}
		return l.get(0);
	}

	public long getMaxMId() {
		return DataSupport.max(IMTopic.class, "mId",long.class);
	}
}
