/*
 * Opens the user's own appointment list from the hospital appointment screen; it passes no extras,
 * so PersonalAppointmentActivity gets no hospital from here.
 */
package com.selranix.tini_live.activity.communityhealth.hospitalAppointment;

import android.content.Intent;
import android.view.View;

class PersonalAppointmentClickListener implements View.OnClickListener{

	final HospitalAppointmentActivity activity;
	
	PersonalAppointmentClickListener(HospitalAppointmentActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent appointIntent = new Intent(activity,PersonalAppointmentActivity.class);
		activity.startActivity(appointIntent);
	}

}
