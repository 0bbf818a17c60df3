/*
 * Holds the name and value text views of one PoiAddressAdapter row for reuse.
 */
package com.selranix.tini_live.adapter;

import android.widget.TextView;

class ChildViewHolder {
	final PoiAddressAdapter owner;
	TextView nameView;
	TextView valueView;
	ChildViewHolder(PoiAddressAdapter poiAddressAdapter) {
		this.owner = poiAddressAdapter;
	}
}
