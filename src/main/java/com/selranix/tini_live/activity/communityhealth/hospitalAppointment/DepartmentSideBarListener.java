/*
 * Jumps the department list to the first entry for a letter picked on the side bar. If no adapter
 * exists yet, or the letter has no section (-1), nothing moves.
 */
package com.selranix.tini_live.activity.communityhealth.hospitalAppointment;

import com.selranix.tini_live.views.ResultCallback;

class DepartmentSideBarListener implements ResultCallback{

	final DepartmentActivity activity;
	
	DepartmentSideBarListener(DepartmentActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onResult(String letter) {
		if(activity.departmentAdapter != null)
		{
			int position = activity.departmentAdapter.getPositionForSection(letter.charAt(0));
			if(position != -1)
			{
				activity.listView.setSelection(position);
			}
		}
	}

}
