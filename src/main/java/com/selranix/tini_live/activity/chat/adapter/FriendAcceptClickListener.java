/*
 * Click handler for one friend-request row: it reads the friend at the stored position when
 * clicked, not when bound, and passes it to the adapter's action listener if one is set.
 */
package com.selranix.tini_live.activity.chat.adapter;

import android.view.View;

import com.selranix.tini_live.entity.chat.FriendInfo;

class FriendAcceptClickListener implements View.OnClickListener {
	final FriendAdapter adapter;
	final int position;

	FriendAcceptClickListener(FriendAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {

		if (null != this.adapter.actionListener) {
			this.adapter.actionListener.onFriendAccept((FriendInfo) this.adapter.friends.get(this.position));
		}
	}
}
