/*
 * Callbacks for roster changes: a friend request handled, a friend removed, updated with a delay
 * time, or added.
 */
package com.selranix.tini_live.activity.chat.callback;

import com.selranix.tini_live.entity.chat.RosterInfo;

public interface RosterListener {

	public void onFriendRequestHandled(String friendUserName);

	public void onFriendRemoved(String friendUsername);

	void onFriendUpdated(RosterInfo entry, long delayTime);

	public void onFriendAdded(RosterInfo rosterInfo);

}
