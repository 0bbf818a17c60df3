/*
 * BaseJsonParser subclass typed to a single FriendInfo, built by ProtocolConverter.parseFriend and
 * holding that converter in outer.
 */
package com.selranix.tini_live.activity.chat.protocol;

import com.selranix.tini_live.entity.chat.FriendInfo;
import com.selranix.tini_live.net.BaseJsonParser;

class FriendParser extends BaseJsonParser<FriendInfo> {

	final ProtocolConverter outer;

	FriendParser(ProtocolConverter converter) {
		super();
		outer = converter;
	}

}
