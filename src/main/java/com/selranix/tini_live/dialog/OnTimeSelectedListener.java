/*
 * Callback receiving the combined date and time-slot string picked in WheelTimePickerDialog.
 */
package com.selranix.tini_live.dialog;

public interface OnTimeSelectedListener {
	public void onTimeSelected(String selectedTime);
}
