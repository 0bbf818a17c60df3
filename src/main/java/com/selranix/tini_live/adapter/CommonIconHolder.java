/*
 * Caches one row's views so recycled rows skip findViewById; owner is the creating adapter.
 */
package com.selranix.tini_live.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class CommonIconHolder {
	ImageView iconView, detailIconView;
	TextView descriptionView, infoView;
	final CommonIconAdapter owner;

	CommonIconHolder(CommonIconAdapter commonIconAdapter) {
		owner = commonIconAdapter;
	}
}
