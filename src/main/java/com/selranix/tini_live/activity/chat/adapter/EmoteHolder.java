package com.selranix.tini_live.activity.chat.adapter;

import android.widget.ImageView;

/**
 * Caches the image view of one emote cell for EmoteAdapter's view reuse.
 */
class EmoteHolder {

	ImageView imageView;
}
