/*
 * Handles taps on the second list of PersonalInformationActivity. Row 0 opens the delivery address
 * screen, row 2 opens the residence address screen, and row 1 shows the site picker.
 */
package com.selranix.tini_live.activity.myself;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.selranix.tini_live.activity.buythings.ManageAddressAct;
import com.selranix.tini_live.api.LogCabinApi;

class PersonalInfoMoreItemClickListener implements OnItemClickListener {
	final PersonalInformationActivity activity;

	PersonalInfoMoreItemClickListener(PersonalInformationActivity parent) {
		activity = parent;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = null;
		switch (position) {
		case 0:// 我的收货地址
			intent = new Intent();
			intent.setClass(activity.context, ManageAddressAct.class);
			activity.startActivity(intent);
			break;

		case 1:
			// The site list is fetched only when nothing is cached on the activity.
			// SiteListCallback stores the result and then calls the same showEsiteDialog, so both
			// paths end at the picker.
			if (activity.esiteList == null || activity.esiteList.size() == 0) {
				// 站点列表未加载时先请求
				LogCabinApi.getVillages(null, new SiteListCallback(this));
			} else {
				activity.showEsiteDialog();
			}
			break;

		case 2:// 住址管理
			intent = new Intent();
			intent.setClass(activity.context, ManagementAddressActivity.class);
			activity.startActivity(intent);
			break;
		}
	}
}
