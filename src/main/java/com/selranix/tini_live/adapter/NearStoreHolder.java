/*
 * Caches the photo, name and distance views of one NearStoreAdapter row, so recycled views skip
 * repeated lookups.
 */
package com.selranix.tini_live.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class NearStoreHolder {
	final NearStoreAdapter adapter;

	public ImageView photoView;
	public TextView nameView;
	public TextView distanceView;
	NearStoreHolder(NearStoreAdapter adapter) {
		this.adapter = adapter;
	}
}
