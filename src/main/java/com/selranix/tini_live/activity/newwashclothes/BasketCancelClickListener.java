/*
 * Closes the basket dialog it was built with when the bound view is tapped; BasketDialog attaches
 * it to its cancel area.
 */
package com.selranix.tini_live.activity.newwashclothes;

import android.view.View;

class BasketCancelClickListener implements View.OnClickListener{
	
	final BasketDialog dialog;
	
	BasketCancelClickListener(BasketDialog dialog){
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		
	}
	
	

}
