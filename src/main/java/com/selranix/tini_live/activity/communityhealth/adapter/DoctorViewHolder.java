/*
 * Caches the six views of a doctor row so recycled rows can rebind them without repeated
 * findViewById calls.
 */
package com.selranix.tini_live.activity.communityhealth.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * @Description: 医生 ViewHolder
 */
class DoctorViewHolder {

	ImageView doctorImage;
	TextView doctorName;
	TextView specialists;
	RelativeLayout haveNumLayout;
	TextView haveNumText;
	TextView doctorInfo;

}
