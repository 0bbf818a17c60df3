/*
 * Caches a row's title, date and action-button views, and keeps the PatientCardAdapter2 instance
 * given at construction.
 */
package com.selranix.tini_live.activity.communityhealth.adapter;

import android.widget.Button;
import android.widget.TextView;

class CalendarItemHolder{
	TextView titleView;
	TextView dateView;
	Button actionButton;
	final PatientCardAdapter2 owner;
	CalendarItemHolder(PatientCardAdapter2 self){
		owner = self;
	}
}
