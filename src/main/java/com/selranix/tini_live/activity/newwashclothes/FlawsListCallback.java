/*
 * Receives the defect list for LaundryClothesFlawsAct. On success it builds a ClothesFlawsAdapter
 * over the list and sets it on the grid, and on failure it toasts the error text. It hides the
 * progress bar in onFinish.
 */
package com.selranix.tini_live.activity.newwashclothes;

import android.view.View;

import com.selranix.tini_live.entity.WebServiceResultEntity;
import com.selranix.tini_live.entity.washclothes.ClothesFlawsInfo;
import com.selranix.tini_live.net.EntityCallback;
import com.selranix.tini_live.net.ToastUtil;

import java.util.List;

class FlawsListCallback extends EntityCallback<List<ClothesFlawsInfo>> {

	final LaundryClothesFlawsAct activity; 
	
	FlawsListCallback(LaundryClothesFlawsAct activity){
		this.activity = activity;
	}
	@Override
	public void onSuccess(WebServiceResultEntity result) {
		
		// An unchecked cast: a result that is not a List throws ClassCastException here.
		List<ClothesFlawsInfo> list = (List<ClothesFlawsInfo>) result
				.getResult();

		// The adapter is given the activity as well as the list, so it can work with the
		// activity's fields.
		activity.flawsAdapter = new ClothesFlawsAdapter(activity.context, list,
				activity);
		activity.flawsGrid.setAdapter(activity.flawsAdapter);

	}
	@Override
	public void onFailure(String errorStr) {
		ToastUtil.showToast(activity.context, errorStr);
	}
	@Override
	public void onFinish() {
		activity.progressBar.setVisibility(View.GONE);
	}
}
