/*
 * Shows or hides the week calendar in PromiseTimeActivity when its booking-time row is tapped, and
 * swaps ondutyDetailIcon to match; DoctorDutyCallback sets the same visible state and icon when
 * the slots arrive.
 */
package com.selranix.tini_live.activity.communityhealth.hospitalAppointment;

import android.view.View;

import com.selranix.tini_live.R;

/**
 * 点击“预约时间”布局来显示或者隐藏日历翻页栏
 */
class ScheduleToggleListener implements View.OnClickListener{
	final PromiseTimeActivity activity;
	ScheduleToggleListener(PromiseTimeActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View arg0) {
		if(activity.weekCalendarLayout.getVisibility() == View.VISIBLE){
			activity.weekCalendarLayout.setVisibility(View.GONE);
			activity.ondutyDetailIcon.setImageResource(R.drawable.icon_mark_to_detailed);
		}else if(activity.weekCalendarLayout.getVisibility() == View.GONE){
			activity.weekCalendarLayout.setVisibility(View.VISIBLE);
			activity.ondutyDetailIcon.setImageResource(R.drawable.ic_topbar_dropback);
		}
	}
	
}
