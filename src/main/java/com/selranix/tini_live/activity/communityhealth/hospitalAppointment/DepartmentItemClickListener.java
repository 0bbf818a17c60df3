/*
 * Opens the doctor list for a tapped department, forwarding the hospital together with the
 * department's code and name.
 */
package com.selranix.tini_live.activity.communityhealth.hospitalAppointment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.selranix.tini_live.R;
import com.selranix.tini_live.entity.communityhealth.DepartmentInfo;

class DepartmentItemClickListener implements AdapterView.OnItemClickListener{

	final DepartmentActivity activity;
	
	DepartmentItemClickListener(DepartmentActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> arg0, View view, int arg2, long arg3) {
		// The department is read from the row view's tag under R.id.tag_first, not from the
		// adapter, so each row needs that tag set; otherwise the cast yields null and getDEPT_CODE
		// throws.
		DepartmentInfo department = (DepartmentInfo)view.getTag(R.id.tag_first);
		Intent intent = new Intent(activity,DepartmentDoctorActivity.class);
		intent.putExtra("HospitaInfo", activity.hospitalInfo);
		intent.putExtra("DeptCode", department.getDEPT_CODE());
		intent.putExtra("DeptName", department.getDEPT_NAME());
		activity.startActivity(intent);
	}

}
