/*
 * Cancel-button handler that closes the WheelTimePickerDialog without reporting a time.
 */
package com.selranix.tini_live.dialog;

import android.view.View;

class TimePickCancelListener implements View.OnClickListener{
	  final WheelTimePickerDialog dialog;
	  
	  TimePickCancelListener(WheelTimePickerDialog dialog){
		  this.dialog=dialog;
	  }

	@Override
	public void onClick(View v) {
		dialog.cancel();
	}
	
}
