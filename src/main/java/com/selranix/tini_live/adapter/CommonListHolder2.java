/*
 * Holds one row's five views for reuse by CommonListAdapter2; owner is the adapter that built it.
 */
package com.selranix.tini_live.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class CommonListHolder2 {
	ImageView iconView, detailIconView;
	TextView titleView, infoView,explainView;
	final CommonListAdapter2 owner;

	CommonListHolder2(CommonListAdapter2 commonIconAdapter) {
		owner = commonIconAdapter;
	}
}
