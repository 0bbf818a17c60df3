/*
 * Opens PublishLocationActivity for a result with request code 9999, which
 * PublishMessageActivity.onActivityResult matches to fill in the location.
 */
package com.selranix.tini_live.activity.chat;

import android.content.Intent;
import android.view.View;

class OpenLocationClickListener implements View.OnClickListener {

	final PublishMessageActivity activity;
	
	OpenLocationClickListener(PublishMessageActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent openLocation = new Intent(activity.context, PublishLocationActivity.class);
		openLocation.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivityForResult(openLocation, 9999);
	}

}
