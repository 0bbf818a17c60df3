/*
 * Opens the laundry-content screen for a tapped activity row, reading that row's item from the
 * list's current adapter and passing it on as the "activityInfo" intent extra.
 */
package com.selranix.tini_live.activity.newwashclothes;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.selranix.tini_live.entity.washclothes.LaundryActivitiesInfo;

class ActivityItemClickListener implements AdapterView.OnItemClickListener{
	
	final LaundryHomeAct activity;
	
	ActivityItemClickListener(LaundryHomeAct activity){
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The cast expects the list's adapter to return LaundryActivitiesInfo items; any other
		// item type throws ClassCastException here.
		LaundryActivitiesInfo activityInfo = (LaundryActivitiesInfo) parent.getAdapter().getItem(position);
		Intent intent = new Intent(activity, AddLaundryContentAct.class);
		intent.putExtra("activityInfo", activityInfo);
		activity.startActivity(intent);
	}

}
