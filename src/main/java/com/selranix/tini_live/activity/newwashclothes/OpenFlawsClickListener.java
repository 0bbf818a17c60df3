/*
 * Opens LaundryClothesFlawsAct for a result with request code 9999. The chosen defects come back
 * as the "clothesFlows" extra set by ReturnFlawsClickListener.
 */
package com.selranix.tini_live.activity.newwashclothes;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class OpenFlawsClickListener implements OnClickListener{

	final AddLaundryContentAct activity;
	
	OpenFlawsClickListener(AddLaundryContentAct activity){
		
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity,
				LaundryClothesFlawsAct.class);
		// With CLEAR_TOP, an existing LaundryClothesFlawsAct in the task is brought forward and
		// the activities above it are closed.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivityForResult(intent, 9999);

	}
}
