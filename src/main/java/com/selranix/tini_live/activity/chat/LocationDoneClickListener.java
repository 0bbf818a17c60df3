/*
 * Handles the confirm button of PublishLocationActivity by closing it, and when an address is
 * shown it first returns that address and its coordinates as the activity result.
 */
package com.selranix.tini_live.activity.chat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class LocationDoneClickListener implements View.OnClickListener {

	final PublishLocationActivity activity;
	
	LocationDoneClickListener(PublishLocationActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// Compares the shown text with the empty string; on a match the screen closes with no
		// result set, so the caller receives RESULT_CANCELED.
		if (activity.addressText.getText().equals("")) {
			activity.finish();
			return;
		} else {
			Intent result = new Intent();
			Bundle bundle = new Bundle();
			StringBuilder strBuilder = new StringBuilder();
			// City, a middle-dot separator, then the address text, e.g. city "Springfield" and "12
			// Oak Rd" give "Springfield · 12 Oak Rd".
			strBuilder.append(activity.city).append(" \u00B7 ");
			strBuilder.append(activity.addressText.getText().toString());
			bundle.putString("result", strBuilder.toString());
			// PublishMessageActivity reads the "result" and "currPoint" keys back in
			// onActivityResult.
			bundle.putString("currPoint", activity.latLng);
			result.putExtras(bundle);
			activity.setResult(Activity.RESULT_OK, result);
			activity.finish();
		}
	}
	
}
