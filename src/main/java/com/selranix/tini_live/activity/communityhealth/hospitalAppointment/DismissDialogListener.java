/*
 * Handles the cancel button of the booking-terms dialog; it only closes the dialog, so no
 * confirmation page opens.
 */
package com.selranix.tini_live.activity.communityhealth.hospitalAppointment;

import android.content.DialogInterface;

class DismissDialogListener implements android.content.DialogInterface.OnClickListener{
	final PromiseTimeActivity activity;
	DismissDialogListener(PromiseTimeActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
	
}
