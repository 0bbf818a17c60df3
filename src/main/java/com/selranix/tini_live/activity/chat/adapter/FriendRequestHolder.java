package com.selranix.tini_live.activity.chat.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches a friend request row's avatar, request, nickname and area views for FriendRequestAdapter.
 */
class FriendRequestHolder {

	public ImageView headIcon;

	public TextView requestView;
	
	public TextView nicknameView;
	
	public TextView areaView;
		
}
