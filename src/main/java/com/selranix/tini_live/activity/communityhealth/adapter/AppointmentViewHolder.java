/*
 * Holds the views of one appointment row so PersonalAppointmentAdapter can rebind a recycled row
 * without repeating the findViewById lookups.
 */
package com.selranix.tini_live.activity.communityhealth.adapter;

import android.widget.Button;
import android.widget.TextView;

class AppointmentViewHolder{
	TextView timeText;
	TextView hospitalText;
	TextView doctorText;
	TextView patientText;
	Button cancelButton;
	Button endButton;
	
	final PersonalAppointmentAdapter owner;
	
	AppointmentViewHolder(PersonalAppointmentAdapter self){
		owner = self;
	}
}
