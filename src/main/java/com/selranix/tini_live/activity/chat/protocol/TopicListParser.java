/*
 * BaseJsonParser subclass typed to a list of IMTopic, created by ReplyBodyConverter.parseTopicList
 * and keeping that converter in outer.
 */
package com.selranix.tini_live.activity.chat.protocol;

import com.selranix.tini_live.entity.chat.IMTopic;
import com.selranix.tini_live.net.BaseJsonParser;

import java.util.List;

class TopicListParser extends BaseJsonParser<List<IMTopic>> {

	final ReplyBodyConverter outer;

	TopicListParser(ReplyBodyConverter converter) {
		super();
		outer = converter;
	}

}
