/*
 * Handles the minus button for the garment count. It lowers the count by one but not below zero,
 * and disables the add button when the count reaches zero. It then rewrites both count labels and
 * both money labels with count × price at two decimals.
 */
package com.selranix.tini_live.activity.newwashclothes;

import android.view.View;
import android.view.View.OnClickListener;

import java.text.DecimalFormat;

class DecreaseCountListener implements OnClickListener{

	final AddLaundryContentAct activity;
	
	DecreaseCountListener(AddLaundryContentAct activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		
		// At zero the count stays unchanged, but the labels below are still refreshed.
		if (activity.count > 0) {
			activity.count--;
			
			if(activity.count<=0){
				activity.addClothesBtn.setEnabled(false);
			}
		}
		
		DecimalFormat df = new DecimalFormat("######0.00");   
		activity.clothesNumTv.setText(String.valueOf(activity.count));
		activity.allClothesNumTv.setText(String.valueOf(activity.count));
		// For example, count 2 and price 9.9 show "19.80" in both money labels.
		activity.allMoneyTv.setText(""+df.format(activity.count * activity.price));
		activity.feesTv.setText(""+df.format(activity.count *  activity.price));
	
	}
}
