/*
 * Returns the tapped wash service to the caller. It reads the service at the tapped position from
 * the activity's services list, puts it and the activity's serverUrl into a result intent, sets
 * RESULT_OK and closes the activity.
 */
package com.selranix.tini_live.activity.washcar;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.selranix.tini_live.entity.car.CarWashServiceInfo;

class CarWashServiceItemClickListener implements AdapterView.OnItemClickListener {
	final CarWashServiceActivity activity;
	
	CarWashServiceItemClickListener(CarWashServiceActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position indexes services directly, so this list must have the same order as the rows
		// the list view shows.
		CarWashServiceInfo serviceInfo = (CarWashServiceInfo) this.activity.services.get(position);
		Intent intent = new Intent();
		intent.putExtra("serverUrl", this.activity.serverUrl);
		intent.putExtra("serviceInfo", serviceInfo);
		this.activity.setResult(Activity.RESULT_OK, intent);
		this.activity.finish();
	}
}
