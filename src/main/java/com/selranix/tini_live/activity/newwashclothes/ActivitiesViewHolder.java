/*
 * Holds the two text views of one activity row so that a reused row skips lookups by id.
 */
package com.selranix.tini_live.activity.newwashclothes;

import android.widget.TextView;

public class ActivitiesViewHolder {
	TextView titleView;
	TextView descriptView;
	final ActivitiesAdapter owner;
	
	public ActivitiesViewHolder(ActivitiesAdapter owner){
		this.owner = owner;
	}
}
