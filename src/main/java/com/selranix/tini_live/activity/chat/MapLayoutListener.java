/*
 * Passes the map container's measured width and height to the GeoSearchController once a layout
 * pass has finished.
 */
package com.selranix.tini_live.activity.chat;

import android.view.ViewTreeObserver;

class MapLayoutListener implements
		ViewTreeObserver.OnGlobalLayoutListener {

	final PublishLocationActivity activity;
	
	MapLayoutListener(PublishLocationActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onGlobalLayout() {
		// Removed on its first call, so the sizes are set once rather than after every later
		// layout.
		activity.mapContainer.getViewTreeObserver().removeGlobalOnLayoutListener(
				this);
		activity.locationController2.setScreenWidth(activity.mapContainer.getWidth());
		activity.locationController2.setScreenHeight(activity.mapContainer.getHeight());
	}
}
