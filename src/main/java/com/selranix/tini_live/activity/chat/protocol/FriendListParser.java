/*
 * BaseJsonParser subclass typed to a list of FriendInfo; it adds only a reference to the
 * ProtocolConverter that creates it in parseFriendList.
 */
package com.selranix.tini_live.activity.chat.protocol;

import com.selranix.tini_live.entity.chat.FriendInfo;
import com.selranix.tini_live.net.BaseJsonParser;

import java.util.List;

class FriendListParser extends BaseJsonParser<List<FriendInfo>> {

	final ProtocolConverter outer;

	FriendListParser(ProtocolConverter converter) {
		super();
		outer = converter;
	}

}
