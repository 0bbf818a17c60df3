/*
 * Negative-button handler for the cancel confirmation dialog; it sends nothing, so declining
 * leaves the appointment and the list unchanged.
 */
package com.selranix.tini_live.activity.communityhealth.adapter;

import android.content.DialogInterface;

class CancelDialogNegativeListener implements DialogInterface.OnClickListener{
	
	final CancelAppointmentListener owner;
	
	CancelDialogNegativeListener(CancelAppointmentListener self){
		owner = self;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Nothing to do; the dialog just closes.
	}
}
