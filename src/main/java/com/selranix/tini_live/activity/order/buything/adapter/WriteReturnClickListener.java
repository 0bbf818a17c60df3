/*
 * Opens WriteReturnGoodsActivity for the adapter's return, passing its return money id, with
 * request code 9999.
 */
package com.selranix.tini_live.activity.order.buything.adapter;

import android.content.Intent;
import android.view.View;

import com.selranix.tini_live.activity.order.buything.WriteReturnGoodsActivity;

class WriteReturnClickListener implements View.OnClickListener {

	final ReturnDetailsAdapter adapter;

	WriteReturnClickListener(ReturnDetailsAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		Intent it = new Intent(adapter.activity,WriteReturnGoodsActivity.class);
		it.putExtra("ReturnMoneyId", adapter.returnInfo.getReturnMoneyId());
		// setFlags replaces all flags; with CLEAR_TOP, if that screen is already in the task, the
		// activities above it are finished.
		it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		adapter.activity.startActivityForResult(it, 9999);
	}
}
