/*
 * BaseJsonParser subclass typed to a list of MessageInfo, created by
 * ProtocolConverter.parseMessageList with a reference back to that converter.
 */
package com.selranix.tini_live.activity.chat.protocol;

import com.selranix.tini_live.entity.chat.MessageInfo;
import com.selranix.tini_live.net.BaseJsonParser;

import java.util.List;

class MessageListParser extends BaseJsonParser<List<MessageInfo>> {

	final ProtocolConverter outer;

	MessageListParser(ProtocolConverter converter) {
		super();
		outer = converter;
	}

}
