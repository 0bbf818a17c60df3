/*
 * Caches the six views of one inspection detail row so InspectionDetailAdapter can rebind a
 * recycled row without looking them up again.
 */
package com.selranix.tini_live.activity.communityhealth.adapter.inspection;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class DetailViewHolder {
	TextView nameView;
	TextView valueView;
	TextView normalRangeView;
	ImageView arrowIcon;
	RelativeLayout valueLayout;
	RelativeLayout detailLayout;
}
