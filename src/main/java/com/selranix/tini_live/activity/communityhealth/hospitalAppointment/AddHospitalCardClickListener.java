/*
 * Opens the add-card screen for the hospital that the card list belongs to, passing the list
 * activity's hospitalInfo along under the "HospitaInfo" extra key.
 */
package com.selranix.tini_live.activity.communityhealth.hospitalAppointment;

import android.content.Intent;
import android.view.View;

class AddHospitalCardClickListener implements View.OnClickListener{

	final HospitalCardListActivity activity;
	
	AddHospitalCardClickListener(HospitalCardListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent addhospitalCardIntent = new Intent(activity,AddHospitalCardActivity.class);
		addhospitalCardIntent.putExtra("HospitaInfo", activity.hospitalInfo);
		activity.startActivity(addhospitalCardIntent);
	}

}
