/*
 * Holds the four views of one report row so InspectionListAdapter can reuse them when a row is
 * recycled.
 */
package com.selranix.tini_live.activity.communityhealth.adapter.inspection;

import android.widget.ImageView;
import android.widget.TextView;

class ReportViewHolder {

	// 类型图标
	ImageView typeIcon;
	// 检验项目
	TextView itemView;
	// 检验医院
	TextView hospitalView;
	// 报告时间
	TextView dateView;
}
