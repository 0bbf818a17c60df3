/*
 * Cancel-button handler that simply cancels the DoctorOndutyDialog it was built with.
 */
package com.selranix.tini_live.dialog;

import android.view.View;

class DoctorCancelListener implements View.OnClickListener {
	final DoctorOndutyDialog dialog;
	
	DoctorCancelListener(DoctorOndutyDialog dialog){
		this.dialog=dialog;
	}

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}
