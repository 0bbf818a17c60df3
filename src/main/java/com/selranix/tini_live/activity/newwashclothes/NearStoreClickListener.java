package com.selranix.tini_live.activity.newwashclothes;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.selranix.tini_live.activity.washclothes.NearStoreActivity;

/**
 * The laundry home's location row opens the nearby stores on the map.
 */
class NearStoreClickListener implements OnClickListener{
	final LaundryHomeAct activity;

	NearStoreClickListener(LaundryHomeAct activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// No extras are passed. The store screen opens on top of the laundry home in the same
		// task.
		activity.startActivity(new Intent(activity, NearStoreActivity.class));
	}
}
