/*
 * Each tap on the header row toggles the doctor's description text in PromiseTimeActivity between
 * shown and hidden, and swaps the arrow icon to match.
 */
package com.selranix.tini_live.activity.communityhealth.hospitalAppointment;

import android.view.View;

import com.selranix.tini_live.R;

/**
 * 点击显示和隐藏医生的特长这个item
 */
class DoctorDetailToggleListener implements View.OnClickListener{
	final PromiseTimeActivity activity;
	DoctorDetailToggleListener(PromiseTimeActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View arg0) {
		if(activity.doctorInfoView.getVisibility() == View.VISIBLE ){
			activity.doctorInfoView.setVisibility(View.GONE);
			activity.doctorDetailIcon.setImageResource(R.drawable.icon_mark_to_detailed);
		}else if(activity.doctorInfoView.getVisibility() == View.GONE ){
			activity.doctorInfoView.setVisibility(View.VISIBLE);
			activity.doctorDetailIcon.setImageResource(R.drawable.ic_topbar_dropback);
		}
	}
	
}
