/*
 * Singleton access to locally stored FriendInfo rows through LitePal, where each row is scoped by
 * createUser (the account that owns it) together with the friend's userName.
 */
package com.selranix.tini_live.activity.chat.dao;

import com.selranix.tini_live.entity.chat.FriendInfo;

import java.util.List;

import org.litepal.crud.DataSupport;

public class FriendInfoDao {
	private static FriendInfoDao instance;

	public static synchronized FriendInfoDao getInstance() {
		if (instance == null) {
			instance = new FriendInfoDao();
		}
		return instance;
	}

	public FriendInfo findFriend(String username, String friendUsername) {
		List<FriendInfo> l = DataSupport.where(
				"createUser=? and userName=?", username, friendUsername).find(
				FriendInfo.class);
		if (l != null && l.size() > 0) {
			return l.get(0);
		}
		return null;
	}

	/**
	 * Rewrites every row owned by username whose userName equals the friend's, so the friend's
	 * userName must already be set; saveFriend instead stamps createUser before inserting.
	 */
	public void updateFriend(String username, FriendInfo friend) {
		friend.updateAll("createUser=? and userName=?", username,
				friend.getUserName());
	}

	public void saveFriend(String username, FriendInfo friend) {
		friend.setCreateUser(username);
		friend.save();
	}
}
