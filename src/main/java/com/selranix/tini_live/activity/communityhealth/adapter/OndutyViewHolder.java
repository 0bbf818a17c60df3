/*
 * Caches the time and tip text views of a duty-slot row for view recycling.
 */
package com.selranix.tini_live.activity.communityhealth.adapter;

import android.widget.TextView;

/**
 * @Description: 排班时间 ViewHolder
 */
class OndutyViewHolder {

	TextView timeText;
	TextView tipText;

}
