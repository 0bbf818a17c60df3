/*
 * Fills the activity list when the activities request returns. On success it builds an
 * ActivitiesAdapter from the result, installs it and shows the end date from the result's obj; on
 * failure it toasts the message, and onFinish hides the progress bar.
 */
package com.selranix.tini_live.activity.newwashclothes;

import android.view.View;

import com.selranix.tini_live.entity.WebServiceResultEntity;
import com.selranix.tini_live.entity.washclothes.LaundryActivitiesInfo;
import com.selranix.tini_live.net.EntityCallback;
import com.selranix.tini_live.net.ToastUtil;

import java.util.List;

class LaundryActivitiesCallback extends EntityCallback<List<LaundryActivitiesInfo>>{
	
	final LaundryHomeAct activity;
	
	LaundryActivitiesCallback(LaundryHomeAct activity){
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(WebServiceResultEntity result) {
		// Unchecked cast: the result has to be a list of LaundryActivitiesInfo.
		List<LaundryActivitiesInfo> activitiesList = (List<LaundryActivitiesInfo>) result.getResult();
		activity.adapter = new ActivitiesAdapter(activity.context,activitiesList);
		activity.activitiesList.setAdapter(activity.adapter);
		activity.endDateTv.setText(result.getObj());
		
	}
	@Override
	public void onFailure(String message) {
		ToastUtil.showToast(activity.context, message);
		
	}
	@Override
	public void onFinish() {
		activity.progressBar.setVisibility(View.GONE);
		
	}

}
