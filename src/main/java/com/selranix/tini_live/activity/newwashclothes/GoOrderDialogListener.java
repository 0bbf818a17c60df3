/*
 * Leave button of the dialog shown after back is pressed on the password dialog. It closes both
 * dialogs, opens NewWashClothesOrderAct and finishes the wait-list screen.
 */
package com.selranix.tini_live.activity.newwashclothes;

import android.content.DialogInterface;
import android.content.Intent;

import com.selranix.tini_live.activity.order.washclothes.NewWashClothesOrderAct;

class GoOrderDialogListener implements DialogInterface.OnClickListener{

	final PayDialogKeyListener owner;
	GoOrderDialogListener(PayDialogKeyListener owner){
		this.owner = owner;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		dialog.dismiss();
		// It reaches the password dialog through PayDialogKeyListener and then PayClickListener,
		// which holds the activity.
		owner.owner.activity.messageDialog.cancel();
		Intent intent = new Intent(owner.owner.activity,
				NewWashClothesOrderAct.class);
		owner.owner.activity.startActivity(intent);
		owner.owner.activity.finish();
		
	}
}
