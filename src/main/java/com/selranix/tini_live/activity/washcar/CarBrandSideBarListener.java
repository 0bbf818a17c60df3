/*
 * Scrolls the brand list to the first row of the letter the side bar reports. Nothing moves if
 * brandAdapter is not set yet or no row has that letter.
 */
package com.selranix.tini_live.activity.washcar;

import com.selranix.tini_live.views.ResultCallback;

class CarBrandSideBarListener implements ResultCallback {
	final SelectCarBrandActivity activity;
	CarBrandSideBarListener(SelectCarBrandActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResult(String result) {
		if (this.activity.brandAdapter != null) {
			// result must not be empty, because charAt(0) throws on "".
			int position = this.activity.brandAdapter.getPositionForSection(result.charAt(0));
			if (position != -1) {
				this.activity.brandList.setSelection(position);
			}
		}
	}
}
