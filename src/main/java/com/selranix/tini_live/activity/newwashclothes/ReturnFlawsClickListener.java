/*
 * Returns the selected defect text to the screen that started LaundryClothesFlawsAct and closes
 * it.
 */
package com.selranix.tini_live.activity.newwashclothes;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * 将数据退回到添加洗衣但界面
 */
class ReturnFlawsClickListener implements OnClickListener {

	final LaundryClothesFlawsAct activity;
	
	ReturnFlawsClickListener(LaundryClothesFlawsAct activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Log.i("LaundryClothesFlawsAct", activity.flawsText);
		Intent intent = new Intent();
		// The key "clothesFlows" must match the one the caller reads in onActivityResult.
		intent.putExtra("clothesFlows", activity.flawsText);
		// RESULT_OK is set before finish so that the caller receives the data.
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();

	}
}
