/*
 * Handles the back key while the activity's button dialog is open: it cancels that dialog, opens
 * NewWashClothesOrderAct and finishes the current screen.
 */
package com.selranix.tini_live.activity.newwashclothes;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;

import com.selranix.tini_live.activity.order.washclothes.NewWashClothesOrderAct;

class BackToOrderKeyListener implements DialogInterface.OnKeyListener{
	
	final LaundryWaitListAct activity;
	
	BackToOrderKeyListener(LaundryWaitListAct activity){
		this.activity = activity;
	}
	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			activity.buttonDialog.cancel();
			Intent intent = new Intent(activity,
					NewWashClothesOrderAct.class);
			activity.startActivity(intent);
			activity.finish();
			return true;
		}
		return false;
	}
}
