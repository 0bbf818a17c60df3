/*
 * Dialog button handler that submits the appointment through the PromiseActivity held by the
 * ConfirmCardClickListener that created it; it does not check which button fired.
 */
package com.selranix.tini_live.activity.communityhealth.hospitalAppointment;

import android.content.DialogInterface;

class DialogConfirmListener implements DialogInterface.OnClickListener{

	final ConfirmCardClickListener callback;
	
	DialogConfirmListener(ConfirmCardClickListener callback) {
		super();
		this.callback = callback;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		callback.activity.submitPromise();
	}

}
