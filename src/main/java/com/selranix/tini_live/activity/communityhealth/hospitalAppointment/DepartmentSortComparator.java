package com.selranix.tini_live.activity.communityhealth.hospitalAppointment;

import com.selranix.tini_live.entity.communityhealth.DepartmentInfo;

import java.util.Comparator;

/**
 * Orders departments by sort letter for the sectioned list.
 */
public class DepartmentSortComparator implements Comparator{

	final DepartmentActivity activity;
	
	public DepartmentSortComparator(DepartmentActivity activity) {
		this.activity = activity;
	}

	// "@" sorts before every letter, "#" after every letter
	public int compareSortLetters(DepartmentInfo lhs,DepartmentInfo rhs)
	{
		// Equal letters compare as equal; the "@" and "#" checks run next so both stay pinned
		// regardless of ordinary letter order.
		if (lhs.getSortLetter().equals(rhs.getSortLetter())) {
			return 0;
		} else if (lhs.getSortLetter().equals("@")
				|| rhs.getSortLetter().equals("#")) {
			return -1;
		} else if (lhs.getSortLetter().equals("#")
				|| rhs.getSortLetter().equals("@")) {
			return 1;
		} else {
			return lhs.getSortLetter().compareTo(rhs.getSortLetter());
		}
	}
	
	@Override
	public int compare(Object lhs, Object rhs) {
		return compareSortLetters((DepartmentInfo)lhs, (DepartmentInfo)rhs);
	}

}
