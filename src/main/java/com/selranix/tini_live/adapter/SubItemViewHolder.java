/*
 * Holds the title, price and time text views of one BankAdapter row for reuse.
 */
package com.selranix.tini_live.adapter;

import android.widget.TextView;

/**
 * 子项元素
 */
class SubItemViewHolder {
	final BankAdapter owner;
	TextView titleView;
	TextView priceView;
	TextView timeView;

	SubItemViewHolder(BankAdapter bankAdapter) {
		this.owner = bankAdapter;
	}
}
