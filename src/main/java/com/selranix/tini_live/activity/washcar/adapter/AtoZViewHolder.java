/*
 * Holds the header and subject text views of one AtoZSortAdapter row, so they are looked up only
 * once.
 */
package com.selranix.tini_live.activity.washcar.adapter;

import android.widget.TextView;

final class AtoZViewHolder {
	TextView sectionView;
	TextView subjectView;
}
