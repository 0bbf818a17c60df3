/*
 * Opens the department screen for the tapped hospital. The item is taken from the list's adapter
 * at the tapped position and passed on under the "HospitaInfo" key, the same key the department
 * and doctor screens forward.
 */
package com.selranix.tini_live.activity.communityhealth.hospitalAppointment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.selranix.tini_live.entity.communityhealth.AvailableHospitalListInfo;

class HospitalItemClickListener implements AdapterView.OnItemClickListener{

	final HospitalAppointmentActivity activity;
	
	HospitalItemClickListener(HospitalAppointmentActivity activity) {
		super();
		this.activity = activity;
	}
	
    @Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		AvailableHospitalListInfo hospital = (AvailableHospitalListInfo)parent.getAdapter().getItem(position);
		Intent departmentIntent = new Intent(activity,DepartmentActivity.class);
		departmentIntent.putExtra("HospitaInfo", hospital);
		activity.startActivity(departmentIntent);
	}
}
