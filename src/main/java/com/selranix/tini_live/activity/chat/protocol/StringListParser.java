/*
 * BaseJsonParser subclass typed to a list of strings, created by ProtocolConverter.parseStringList
 * with that converter kept in outer.
 */
package com.selranix.tini_live.activity.chat.protocol;

import com.selranix.tini_live.net.BaseJsonParser;

import java.util.List;

class StringListParser extends BaseJsonParser<List<String>> {

	final ProtocolConverter outer;

	StringListParser(ProtocolConverter converter) {
		super();
		outer = converter;
	}

}
