/*
 * Handles a tap on a doctor in DepartmentDoctorActivity. A doctor whose KYYRS value is "0" only
 * gets a toast saying the bookings are full; any other value opens PromiseTimeActivity with the
 * hospital, department code and doctor.
 */
package com.selranix.tini_live.activity.communityhealth.hospitalAppointment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.selranix.tini_live.net.ToastUtil;
import com.selranix.tini_live.entity.communityhealth.DepartmentDoctorListInfo;

class DoctorItemClickListener implements AdapterView.OnItemClickListener{

	final DepartmentDoctorActivity activity;
	
	DoctorItemClickListener(DepartmentDoctorActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		DepartmentDoctorListInfo doctor = (DepartmentDoctorListInfo)parent.getAdapter().getItem(position);
		// The match is on the exact string "0", so a value such as "00" or an empty string still
		// opens the time screen.
		if(doctor.getKYYRS().equals("0"))
		{
			ToastUtil.showToast(activity.context, "该医生预约已满，请选择其他医生");
		}
		else
		{
			Intent intent = new Intent(activity,PromiseTimeActivity.class);
			intent.putExtra("HospitaInfo", activity.hospitalInfo);
			intent.putExtra("deptCode", activity.deptCode);
			intent.putExtra("DoctorInfo",doctor);
			activity.startActivity(intent);
		}
	}
}
