/*
 * Callback receiving the doctor entry picked in DoctorOndutyDialog.
 */
package com.selranix.tini_live.dialog;

import com.selranix.tini_live.entity.communityhealth.DoctorOndutyInfo;

public interface OnDoctorSelectedListener {
	public void onDoctorSelected(DoctorOndutyInfo doctor);
}
