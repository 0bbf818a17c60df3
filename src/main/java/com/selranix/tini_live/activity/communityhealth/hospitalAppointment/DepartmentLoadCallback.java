/*
 * Loads the department list for DepartmentActivity. A non-empty result is stored on the activity,
 * sorted with sortDepartments and shown through a new DepartmentAdapter, which
 * DepartmentSideBarListener later queries for letter positions. Failures are toasted, and the
 * progress bar is hidden on finish.
 */
package com.selranix.tini_live.activity.communityhealth.hospitalAppointment;

import android.view.View;

import com.selranix.tini_live.activity.communityhealth.adapter.DepartmentAdapter;
import com.selranix.tini_live.net.EntityCallback;
import com.selranix.tini_live.net.ToastUtil;
import com.selranix.tini_live.entity.WebServiceResultEntity;
import com.selranix.tini_live.entity.communityhealth.DepartmentInfo;

import java.util.List;

class DepartmentLoadCallback extends EntityCallback<List<DepartmentInfo>>{

	final DepartmentActivity activity;
	
	DepartmentLoadCallback(DepartmentActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onSuccess(WebServiceResultEntity result) {	
		activity.departments = (List<DepartmentInfo>) result.getResult();
		// A null or empty result is still stored in departments, but the list view and
		// departmentAdapter stay untouched, so the side bar does nothing until data arrives.
		if(activity.departments != null && activity.departments.size() > 0)
		{
			activity.departments = activity.sortDepartments(activity.departments);
			activity.departmentAdapter = new DepartmentAdapter(activity.context,activity.departments);
			activity.listView.setAdapter(activity.departmentAdapter);
		}
	}
	
	@Override
	public void onFailure(String strMsg) {
		super.onFailure(strMsg);
		ToastUtil.showToast(activity.context, strMsg);
	}
	
	@Override
	public void onFinish() {
		super.onFinish();
		activity.progressBar.setVisibility(View.GONE);
	}

}
