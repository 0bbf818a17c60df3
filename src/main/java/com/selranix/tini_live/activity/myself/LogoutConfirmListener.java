/*
 * Logs the user out after confirmation. It tears down the push connection, marks the user logged
 * out in UserPrefs and stops the push service. It then clears the saved login entries in the
 * activity's static settings and deletes the locally stored message, roster, friend, topic and
 * topic comment records. Last, it finishes every activity tracked by ActivityManager.
 */
package com.selranix.tini_live.activity.myself;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;

import com.selranix.cim.sdk.android.CIMPushManager;
import com.selranix.cim.sdk.android.CIMPushService;
import com.selranix.tini_live.entity.chat.FriendInfo;
import com.selranix.tini_live.entity.chat.IMTopic;
import com.selranix.tini_live.entity.chat.IMTopicComment;
import com.selranix.tini_live.entity.chat.MessageInfo;
import com.selranix.tini_live.entity.chat.RosterInfo;
import com.selranix.tini_live.net.ActivityManager;
import com.selranix.tini_live.prefs.UserPrefs;

import org.litepal.crud.DataSupport;

class LogoutConfirmListener implements OnClickListener {
	final LogoutClickListener parent;

	LogoutConfirmListener(LogoutClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		CIMPushManager.destroy(parent.activity.context);

		// set login status to false
		UserPrefs.getInstance(parent.activity.context).setLoggedIn(false);
		// stop push service
		Intent intent = new Intent(parent.activity.context, CIMPushService.class);
		parent.activity.stopService(intent);
		// settings is static on PersonalInformationActivity, so these writes go to the shared
		// settings object rather than to anything owned by this listener.
		PersonalInformationActivity.settings.putString("UserName", "");
		PersonalInformationActivity.settings.putString("LoginGuid", "");
		PersonalInformationActivity.settings.putBoolean("AppIsLogin", false);
		// 退出登录后，删除数据
		DataSupport.deleteAll(MessageInfo.class);
		DataSupport.deleteAll(RosterInfo.class);
		DataSupport.deleteAll(FriendInfo.class);
		DataSupport.deleteAll(IMTopicComment.class);// 删除所有问吧评论
		DataSupport.deleteAll(IMTopic.class);// 删除所有问吧数据
		// Finishing all activities comes last, so parent.activity.context stays usable for every
		// cleanup step above.
		ActivityManager.finishAllActivities();
	}
}
