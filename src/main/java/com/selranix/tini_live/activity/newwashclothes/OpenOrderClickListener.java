/*
 * On tap, starts NewWashClothesOrderAct from the laundry home screen with no extras in the intent.
 */
package com.selranix.tini_live.activity.newwashclothes;

import android.content.Intent;
import android.view.View;

import com.selranix.tini_live.activity.order.washclothes.NewWashClothesOrderAct;

class OpenOrderClickListener implements View.OnClickListener{
	
	final LaundryHomeAct activity;
	
	OpenOrderClickListener(LaundryHomeAct activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, NewWashClothesOrderAct.class);
		activity.startActivity(intent);

	}

}
