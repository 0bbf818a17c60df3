/*
 * Confirm-button handler that reports the dialog's combined date and time text to its listener,
 * then cancels the dialog.
 */
package com.selranix.tini_live.dialog;

import android.view.View;

class TimePickConfirmListener implements View.OnClickListener{
	  final WheelTimePickerDialog dialog;
	  
	  TimePickConfirmListener(WheelTimePickerDialog dialog){
		  this.dialog=dialog;
	  }
	  
	@Override
	public void onClick(View v) {
	    dialog.listener.onTimeSelected(dialog.getSelectedTime());
	    dialog.cancel();
	}
}
