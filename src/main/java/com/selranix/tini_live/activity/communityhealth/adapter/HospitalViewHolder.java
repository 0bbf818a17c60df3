/*
 * Caches the logo image, the name label and the address label of one HospitalListAdapter row
 * between getView calls.
 */
package com.selranix.tini_live.activity.communityhealth.adapter;

import android.widget.TextView;

import com.selranix.tini_live.views.CircleImageView;

class HospitalViewHolder{
	CircleImageView logoView;
	TextView nameText;
	TextView addressText;
	final HospitalListAdapter owner;
	HospitalViewHolder(HospitalListAdapter self){
		owner = self;
	}
}
