/*
 * On tap, opens a BasketDialog over the activity's current order list, and does nothing when that
 * list is null or empty.
 */
package com.selranix.tini_live.activity.newwashclothes;

import android.view.View;

class BasketClickListener implements View.OnClickListener{
	
	final LaundryHomeAct activity;
	
	BasketClickListener(LaundryHomeAct activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if(activity.orders!=null && activity.orders.size()>0){
			BasketDialog basketListDialog = new BasketDialog(activity.context,activity.orders);
			basketListDialog.show();
		}
	}

}
