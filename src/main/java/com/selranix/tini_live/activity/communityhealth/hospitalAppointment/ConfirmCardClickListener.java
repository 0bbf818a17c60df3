/*
 * Guards the confirm button of PromiseActivity. Without a selected patient card it only toasts a
 * prompt; otherwise it shows a notice dialog whose confirm button, through DialogConfirmListener,
 * submits the appointment.
 */
package com.selranix.tini_live.activity.communityhealth.hospitalAppointment;

import android.view.View;

import com.selranix.tini_live.R;
import com.selranix.tini_live.net.ToastUtil;

class ConfirmCardClickListener implements View.OnClickListener{

	final PromiseActivity activity;
	
	ConfirmCardClickListener(PromiseActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if(activity.patientCardInfo == null)
		{
			ToastUtil.showToast(activity.context, "请选择就诊卡进行预约");
		}
		else
		{
			activity.showDialog("温 馨 提 示", activity.getString(R.string.str_hospital_card_info), "确定", new DialogConfirmListener(ConfirmCardClickListener.this));
		}
	}
}
