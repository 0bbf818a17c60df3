/*
 * Caches the card-type label of one row built by PatientCardAdapter.
 */
package com.selranix.tini_live.activity.communityhealth.adapter;

import android.widget.TextView;

class CardTypeHolder{
	TextView typeText;
	final PatientCardAdapter owner;
	CardTypeHolder(PatientCardAdapter self){
		owner = self;
	}
}
