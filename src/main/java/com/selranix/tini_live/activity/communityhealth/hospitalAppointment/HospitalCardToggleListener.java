/*
 * Opens or collapses the card type list on AddHospitalCardActivity, keeping the string flag
 * expandedFlag, the arrow icon and the list's visibility in step.
 */
package com.selranix.tini_live.activity.communityhealth.hospitalAppointment;

import android.view.View;

import com.selranix.tini_live.R;

/**
 * 医院就诊卡的下拉隐藏
 */
class HospitalCardToggleListener implements View.OnClickListener{
	final AddHospitalCardActivity activity;
	HospitalCardToggleListener(AddHospitalCardActivity activity){
		this.activity =activity;
	}
	@Override
	public void onClick(View arg0) {
		// expandedFlag must hold the text "true" or "false" and must not be null; with any other
		// text a tap does nothing.
		if(activity.expandedFlag.equals("false")){
			activity.expandedFlag = "true";
			activity.cardTypeArrow.setImageResource(R.drawable.ic_topbar_dropdown);
			activity.cardTypeListLayout.setVisibility(View.VISIBLE);
		}else if(activity.expandedFlag.equals("true")){
			activity.expandedFlag = "false";
			activity.cardTypeArrow.setImageResource(R.drawable.ic_topbar_dropback);
			activity.cardTypeListLayout.setVisibility(View.GONE);
		}
	}
}
