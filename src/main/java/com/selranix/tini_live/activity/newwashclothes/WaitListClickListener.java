/*
 * On tap, opens LaundryWaitListAct from the laundry home screen, passing no extras.
 */
package com.selranix.tini_live.activity.newwashclothes;

import android.content.Intent;
import android.view.View;

class WaitListClickListener implements View.OnClickListener{

	final LaundryHomeAct activity;
	
	WaitListClickListener(LaundryHomeAct activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, LaundryWaitListAct.class);
		activity.startActivity(intent);
	}
	
}
