/*
 * A JSON parser subclass typed for a FriendInfo list that only stores the NearbyPeopleLoadCallback
 * passed to its constructor.
 */
package com.selranix.tini_live.activity.chat;

import com.selranix.tini_live.net.BaseJsonParser;
import com.selranix.tini_live.entity.chat.FriendInfo;

import java.util.List;

class FriendListCallback extends BaseJsonParser<List<FriendInfo>> {

	final NearbyPeopleLoadCallback nearbyCallback;
	
	FriendListCallback(NearbyPeopleLoadCallback nearbyCallback) {
		this.nearbyCallback = nearbyCallback;
	}
	
}
