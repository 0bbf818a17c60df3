/*
 * Handler bound to the looper of the thread that creates it; it maps message 0 to startAnimation
 * and message 1 to stopAnimation on its voice item, and ignores other codes.
 */
package com.selranix.tini_live.activity.chat.message;

import android.os.Handler;
import android.os.Message;

class VoiceHandler extends Handler {

	VoiceHandler(VoiceMessageItem voiceItem) {
		super();
		this.voiceItem = voiceItem;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
			case 0 :
				voiceItem.startAnimation();
				break;
			case 1 :
				voiceItem.stopAnimation();
				break;
			default :
				break;
		}
	}

	private final VoiceMessageItem voiceItem;
}
