/*
 * Returns the tapped brand to the screen that started the brand picker. The row's tag_first object
 * goes into the result bundle under "result", the result is RESULT_OK, and the picker closes.
 */
package com.selranix.tini_live.activity.washcar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.selranix.tini_live.R;

import java.io.Serializable;

class CarBrandItemClickListener implements AdapterView.OnItemClickListener {
	final SelectCarBrandActivity activity;
	CarBrandItemClickListener(SelectCarBrandActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View mView, int position,
			long id) {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		
		// Each row view must carry a Serializable object under tag_first. Otherwise this cast
		// throws.
		bundle.putSerializable("result",
				(Serializable)mView.getTag(R.id.tag_first));
		intent.putExtras(bundle);
		this.activity.setResult(Activity.RESULT_OK, intent);
		this.activity.finish();
	}
}
