/*
 * Receives the friend whose accept control was clicked in FriendAdapter.
 */
package com.selranix.tini_live.activity.chat.adapter;

import com.selranix.tini_live.entity.chat.FriendInfo;

public interface FriendActionListener {

	public abstract void onFriendAccept(FriendInfo friendInfo);

}
