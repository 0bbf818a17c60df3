/*
 * Confirm action of the dialog PayResultCallback shows for result 1002. It reaches the activity
 * through the click listener and controller, opens CreateTBaoActivity and finishes the current
 * screen, taking it off the back stack.
 */
package com.selranix.tini_live.controller;

import android.content.DialogInterface;
import android.content.Intent;

import com.selranix.tini_live.ui.consumer.account.CreateTBaoActivity;

class CreateAccountDialogListener implements DialogInterface.OnClickListener {
	final PayResultCallback callback;

	CreateAccountDialogListener(PayResultCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(callback.clickListener.controller.activity,
				CreateTBaoActivity.class);
		callback.clickListener.controller.activity.startActivity(intent);
		callback.clickListener.controller.activity.finish();
	}
}
