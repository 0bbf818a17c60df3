/*
 * Caches the letter-header layout, its letter label and the department-name label of one
 * DepartmentAdapter row.
 */
package com.selranix.tini_live.activity.communityhealth.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

class DepartmentViewHolder{
	RelativeLayout layout;
	TextView catalogText;
	TextView nameText;
	final DepartmentAdapter owner;
	DepartmentViewHolder(DepartmentAdapter self){
		owner = self;
	}
}
