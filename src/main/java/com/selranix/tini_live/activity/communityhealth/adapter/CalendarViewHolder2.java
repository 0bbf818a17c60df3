/*
 * Caches the grid found in a calendar row layout so recycled rows skip the lookup.
 */
package com.selranix.tini_live.activity.communityhealth.adapter;

import com.selranix.tini_live.views.NoScrollGridView;

/**
 * 日历ViewHolder
 * 
 */
class CalendarViewHolder2 {
	NoScrollGridView calendarGrid;
}
