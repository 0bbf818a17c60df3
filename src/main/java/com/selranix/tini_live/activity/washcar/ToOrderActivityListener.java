/*
 * Dialog button handler that leaves the current screen for the wash-car order screen.
 * activity.activity reaches the screen held by PayCancelListener; the handler starts
 * WashCarOrderActivity from it and then closes it.
 */
package com.selranix.tini_live.activity.washcar;

import android.content.DialogInterface;
import android.content.Intent;

import com.selranix.tini_live.activity.order.washcar.WashCarOrderActivity;

class ToOrderActivityListener implements DialogInterface.OnClickListener {
	final PayCancelListener activity;
	ToOrderActivityListener(PayCancelListener activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(this.activity.activity.context,
				WashCarOrderActivity.class);
		// If WashCarOrderActivity is already in the task, CLEAR_TOP removes the activities above
		// it instead of stacking a new copy.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		this.activity.activity.startActivity(intent);
		this.activity.activity.finish();
	}
}
