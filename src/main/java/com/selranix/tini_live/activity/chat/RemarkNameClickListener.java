/*
 * Opens ModifyRemarkNameActivity for the roster entry held by AddFriendActivity, passing it under
 * the RosterInfo key and awaiting a result with request code 9999.
 */
package com.selranix.tini_live.activity.chat;

import android.content.Intent;
import android.view.View;

class RemarkNameClickListener implements View.OnClickListener {

	final AddFriendActivity activity;
	
	RemarkNameClickListener(AddFriendActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent ModifyNickName = new Intent(activity.context, ModifyRemarkNameActivity.class);
		ModifyNickName.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		ModifyNickName.putExtra("RosterInfo", activity.rosterInfo);
		activity.startActivityForResult(ModifyNickName, 9999);
	}
}
