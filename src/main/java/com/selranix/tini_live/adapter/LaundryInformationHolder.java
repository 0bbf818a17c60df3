/*
 * Keeps one row's name and state views for reuse; owner is the creating adapter.
 */
package com.selranix.tini_live.adapter;

import android.widget.TextView;

class LaundryInformationHolder {
	TextView nameView;
	TextView stateView;
	final LaundryInformationAdapter owner;

	LaundryInformationHolder(LaundryInformationAdapter laundryInformationAdapter) {
		owner = laundryInformationAdapter;
	}
}
