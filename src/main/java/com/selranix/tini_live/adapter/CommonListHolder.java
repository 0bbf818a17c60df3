/*
 * Caches the four child views of one CommonListAdapter row, looked up once at inflation and reused
 * whenever the row view is recycled.
 */
package com.selranix.tini_live.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.selranix.tini_live.views.CircleImageView;

class CommonListHolder {
	final CommonListAdapter adapter;

	TextView descriptionView;
	TextView valueView;
	CircleImageView iconView;
	LinearLayout container;

	CommonListHolder(CommonListAdapter adapter) {
		this.adapter = adapter;
	}
}
