/*
 * Receives the server's list of order detail entries for NetLaundryInfoListAct. It shows the
 * progress bar when the request starts. On success it builds a new ClothesDetailAdapter over the
 * list and attaches it, and on failure it toasts the error text. It hides the bar in onFinish.
 */
package com.selranix.tini_live.activity.newwashclothes;

import android.view.View;

import com.selranix.tini_live.entity.WebServiceResultEntity;
import com.selranix.tini_live.entity.washclothes.ClothesOrderDetailInfo;
import com.selranix.tini_live.net.EntityCallback;
import com.selranix.tini_live.net.ToastUtil;

import java.util.List;

class ClothesDetailCallback extends EntityCallback<List<ClothesOrderDetailInfo>> {

	final NetLaundryInfoListAct activity;
	
	ClothesDetailCallback(NetLaundryInfoListAct activity){
		this.activity = activity;
	}
	@Override
    public void onStart() {
    	
        super.onStart();
        activity.progressBar.setVisibility(View.VISIBLE);
    }
	
	@Override
	public void onSuccess(WebServiceResultEntity result) {

		// This is an unchecked cast: a result that is not a List throws ClassCastException here,
		// and wrong element types fail only when the adapter reads them.
		List<ClothesOrderDetailInfo> list = (List<ClothesOrderDetailInfo>) result.getResult();

		// A fresh adapter replaces any earlier one, so each load rebuilds the list from scratch.
		activity.adapter = new ClothesDetailAdapter(activity.context, list);
		activity.clothesList.setAdapter(activity.adapter);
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
