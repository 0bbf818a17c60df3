/*
 * Text watcher on the department search box that hands each change to DepartmentActivity.
 */
package com.selranix.tini_live.activity.communityhealth.hospitalAppointment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Filters the department list by what is typed in the search box.
 */
class DepartmentFilterWatcher implements TextWatcher {

	final DepartmentActivity activity;

	DepartmentFilterWatcher(DepartmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Passes the full current text on every keystroke, so the filter always sees the whole
		// query, including an empty one after clearing.
		activity.filterDepartments(s.toString());
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
