/*
 * Returns from the success screen to the hospital list: with FLAG_ACTIVITY_CLEAR_TOP, an existing
 * HospitalAppointmentActivity in the task is brought forward and the screens above it are closed.
 */
package com.selranix.tini_live.activity.communityhealth.hospitalAppointment;

import android.content.Intent;
import android.view.View;

class BackToAppointmentListener implements View.OnClickListener{

	final AppointSuccessActivity activity;
	
	BackToAppointmentListener(AppointSuccessActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, HospitalAppointmentActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);
		activity.finish();
	}

}
