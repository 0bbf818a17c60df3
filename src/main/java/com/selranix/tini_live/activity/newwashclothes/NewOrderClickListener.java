/*
 * Opens NewWashClothesOrderAct and finishes the wait-list screen, so going back from the order
 * screen does not return to it.
 */
package com.selranix.tini_live.activity.newwashclothes;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.selranix.tini_live.activity.order.washclothes.NewWashClothesOrderAct;

class NewOrderClickListener implements OnClickListener{

	final LaundryWaitListAct activity;
	
	NewOrderClickListener(LaundryWaitListAct activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, NewWashClothesOrderAct.class);
        activity.startActivity(intent);
        activity.finish();
	}
}
