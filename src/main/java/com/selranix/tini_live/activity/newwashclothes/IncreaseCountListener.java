/*
 * Handles the plus button for the garment count. It raises the count by one, rewrites both count
 * labels and both money labels with count × price at two decimals, and re-enables the add button.
 */
package com.selranix.tini_live.activity.newwashclothes;

import android.view.View;
import android.view.View.OnClickListener;

import java.text.DecimalFormat;

class IncreaseCountListener implements OnClickListener{

	final AddLaundryContentAct activity;
	
	IncreaseCountListener(AddLaundryContentAct activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		
		// There is no upper bound here; the count is only limited by int range.
		activity.count++;
		activity.clothesNumTv.setText(String.valueOf(activity.count));
		activity.allClothesNumTv.setText(String.valueOf(activity.count));
		// This unformatted text is replaced two lines later by the two-decimal version.
		activity.allMoneyTv.setText(String.valueOf(activity.count * activity.price));
		DecimalFormat df = new DecimalFormat("######0.00"); 
		activity.allMoneyTv.setText(""+df.format(activity.count * activity.price));
		activity.feesTv.setText(""+df.format(activity.count *  activity.price));
		
		// Re-enables the add button that DecreaseCountListener disables when the count reaches
		// zero.
		activity.addClothesBtn.setEnabled(true);
	}
}
