/*
 * Handles taps on the first list of PersonalInformationActivity. Row 0 may open phone binding, and
 * row 1 always opens the login password change screen.
 */
package com.selranix.tini_live.activity.myself;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.selranix.tini_live.ui.consumer.BindPhoneNumActivity;
import com.selranix.tini_live.util.PhoneUtil;

class PersonalInfoItemClickListener implements OnItemClickListener {
	final PersonalInformationActivity activity;

	PersonalInfoItemClickListener(PersonalInformationActivity parent) {
		activity = parent;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = null;
		switch (position) {
		case 0:// 绑定手机号：未绑定有效手机号时打开绑定页面
			String mobile = activity.userInfo.getCMobile();
			// The binding screen opens only when the stored mobile is null or fails
			// PhoneUtil.isPhoneNumber. With a valid number the tap does nothing, so a bound phone
			// is never rebound from here.
			if (mobile == null || !PhoneUtil.isPhoneNumber(mobile)) {
				intent = new Intent();
				intent.setClass(activity.context, BindPhoneNumActivity.class);
				activity.startActivity(intent);
			}
			break;

		case 1:// 修改密码
			intent = new Intent();
			intent.setClass(activity.context, ModfiyLoginPasswordActivity.class);
			activity.startActivity(intent);
			break;
		}
	}
}
