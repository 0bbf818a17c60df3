/*
 * Handles the confirm button of the booking-terms dialog from PromiseTimeActivity: it opens
 * PromiseActivity with the hospital and the chosen duty slot, then closes the dialog.
 */
package com.selranix.tini_live.activity.communityhealth.hospitalAppointment;

import android.content.DialogInterface;
import android.content.Intent;

class ConfirmPromiseListener implements android.content.DialogInterface.OnClickListener{
	final PromiseTimeActivity activity;
	ConfirmPromiseListener(PromiseTimeActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(activity,PromiseActivity.class);
		// These extra keys must match the ones PromiseActivity.initView reads back.
		intent.putExtra("HospitaInfo", activity.hospitalInfo);
		intent.putExtra("promisedInfo", activity.selectedDutyInfo);
		activity.startActivity(intent);
		dialog.dismiss();
	}
	
}
