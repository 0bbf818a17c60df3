/*
 * Orders DoctorOndutyInfo items by the start of their FDSJ time range, meaning the part before the
 * first "-", parsed as HH:mm.
 */
package com.selranix.tini_live.activity.communityhealth.adapter;

import com.selranix.tini_live.entity.communityhealth.DoctorOndutyInfo;

import java.text.SimpleDateFormat;
import java.util.Comparator;

class TimeComparator implements Comparator {
	final DoctorCalendarAdapter owner;
	
	TimeComparator(DoctorCalendarAdapter self){
		owner = self;
	}
	
	@Override
	public int compare(Object arg0, Object arg1) {
		int flag = 0;
		DoctorOndutyInfo user1 = (DoctorOndutyInfo) arg0;
		DoctorOndutyInfo user2 = (DoctorOndutyInfo) arg1;
		
		int index = user1.getFDSJ().indexOf("-");
		int index2 = user2.getFDSJ().indexOf("-");
		SimpleDateFormat formatter  = new SimpleDateFormat("HH:mm");
		// For example, "08:30-09:00" sorts before "14:00-14:30". A missing "-" or an unparsable
		// time is caught, and the pair then compares as equal (0).
		try {
			flag = formatter.parse(user1.getFDSJ().substring(0,index)).compareTo(formatter.parse(user2.getFDSJ().substring(0,index2)));
		} catch (Exception e) {
			e.printStackTrace();
		}			
		return flag;
	}
}
