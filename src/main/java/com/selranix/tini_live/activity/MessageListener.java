package com.selranix.tini_live.activity;

import com.selranix.tini_live.entity.chat.MessageInfo;

/**
 * The host of the shopping fragments: it hears of each chat message that arrives while they show.
 */
public interface MessageListener {
	void onMessage(MessageInfo message);
}
