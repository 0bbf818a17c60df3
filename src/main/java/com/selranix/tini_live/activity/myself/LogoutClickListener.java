/*
 * Asks for confirmation before logging out by showing a two-button dialog on
 * PersonalInformationActivity. "否" only dismisses it through DialogCancelListener, and "是" runs
 * LogoutConfirmListener.
 */
package com.selranix.tini_live.activity.myself;

import android.view.View;

class LogoutClickListener implements View.OnClickListener {
	final PersonalInformationActivity activity;

	LogoutClickListener(PersonalInformationActivity parent) {
		activity = parent;
	}

	@Override
	public void onClick(View v) {
		activity.showDialogWithButtons("退出账号", "确定退出？", "否", new DialogCancelListener(this), "是", new LogoutConfirmListener(this));
	}
}
