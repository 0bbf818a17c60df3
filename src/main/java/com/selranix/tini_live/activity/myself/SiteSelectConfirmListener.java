/*
 * Applies the site chosen in the picker when the user confirms. It reads the selectedEsiteIndex
 * set by DialogChoiceListener and stores that site both as current and in SiteInfoPrefs. It then
 * writes the site name into row 1 of the second info list and refreshes that list.
 */
package com.selranix.tini_live.activity.myself;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

import com.selranix.tini_live.entity.CommonListInfo;
import com.selranix.tini_live.entity.site.ESiteInfo;
import com.selranix.tini_live.prefs.SiteInfoPrefs;

class SiteSelectConfirmListener implements OnClickListener {
	final PersonalInformationActivity activity;

	SiteSelectConfirmListener(PersonalInformationActivity parent) {
		activity = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		// selectedEsiteIndex must be within esiteList, or get throws.
		activity.currentEsite = (ESiteInfo) activity.esiteList.get(activity.selectedEsiteIndex);
		SiteInfoPrefs.getInstance(activity.context).saveSiteInfo(activity.currentEsite);
		((CommonListInfo) activity.secondInfoAdapter.getItems().get(1)).setValue(activity.currentEsite.getVName());
		activity.secondInfoAdapter.notifyDataSetChanged();
	}
}
