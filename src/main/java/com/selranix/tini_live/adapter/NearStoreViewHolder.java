/*
 * Caches the six views of one nearby-store row; CollectClickListener changes the collect label
 * through the holder the adapter bound last.
 */
package com.selranix.tini_live.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class NearStoreViewHolder {
	final NearStoreAdapter2 adapter;
	
	NearStoreViewHolder(NearStoreAdapter2 nearStoreAdapter2) {
		this.adapter = nearStoreAdapter2;
	}

	public ImageView photoView;
	public TextView nameView;
	public TextView distanceView;
	public TextView phoneView;
	public TextView locationView;
	public TextView collectView;
}
