/*
 * Runnable posted to the voice item's handler that starts its frame animation, or shows a toast
 * when no animation has been built yet.
 */
package com.selranix.tini_live.activity.chat.message;

import com.selranix.tini_live.net.ToastUtil;

class AnimationStarter implements Runnable {

	AnimationStarter(VoiceMessageItem voiceItem) {
		this.voiceItem = voiceItem;
	}

	@Override
	public void run() {
		if (voiceItem.frameAnimation != null) {
			voiceItem.frameAnimation.start();
		} else {
			ToastUtil.showToast(voiceItem.context, "文件损坏！");
		}
	}

	private final VoiceMessageItem voiceItem;
}
