/*
 * Caches one schedule row's weekday and date labels and its morning and afternoon buttons for
 * DoctorCalendarAdapter's view recycling.
 */
package com.selranix.tini_live.activity.communityhealth.adapter;

import android.widget.Button;
import android.widget.TextView;

class CalendarViewHolder{
	TextView weekText;
	TextView dateText;
	Button amButton;
	Button pmButton;
	
	final DoctorCalendarAdapter owner;
	
	CalendarViewHolder(DoctorCalendarAdapter self){
		owner = self;
	}
}
