/*
 * Tap handler for a morning or afternoon button. It requests that half-day's on-duty slots for one
 * doctor and date, reusing the adapter's hospital and department codes.
 */
package com.selranix.tini_live.activity.communityhealth.adapter;

import android.view.View;

import com.selranix.tini_live.api.TiniHospitalApi;

import java.util.HashMap;

class DoctorOnDutyClickListener implements View.OnClickListener {

	final DoctorCalendarAdapter owner;
	String period;
	private String doctorCode;
	private String date;

	public DoctorOnDutyClickListener(DoctorCalendarAdapter self,String value, String code, String date){
		owner = self;
		// period is "AM" or "PM" as passed by DoctorCalendarAdapter; DoctorOnDutyCallback reads it
		// again when it opens the dialog.
		this.period = value;
		this.doctorCode = code;
		this.date = date;
	}
	
	@Override
	public void onClick(View v) {
		HashMap<String,Object>params = new HashMap<String,Object>();
		params.put("RequestType", "DoctorOnDutyFDSJ");
		params.put("HospitalCode", owner.hospitalCode);
		params.put("DeptCode", owner.deptCode);
		params.put("DoctorCode", doctorCode);
		params.put("HB_DATE", date);
		params.put("AM_PM", period);
		TiniHospitalApi.getOnDutyInfo(params, new DoctorOnDutyCallback(this) );
	}
}
