/*
 * Opens the card list for the current hospital so the user can pick a card. It is started for a
 * result with request code 9999, so the pick comes back to PromiseActivity's onActivityResult.
 */
package com.selranix.tini_live.activity.communityhealth.hospitalAppointment;

import android.content.Intent;
import android.view.View;

class HospitalCardSelectClickListener implements View.OnClickListener{

	final PromiseActivity activity;
	
	HospitalCardSelectClickListener(PromiseActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent cardIntent = new Intent(activity,HospitalCardListActivity.class);
		cardIntent.putExtra("HospitaInfo", activity.hospitalInfo);
		cardIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivityForResult(cardIntent,9999);
	}

}
