/*
 * Receives the doctor's duty slots for PromiseTimeActivity, stores them on the activity and turns
 * them into one calendar entry per HID, each marked as morning or afternoon. Once that list is
 * built it calls locateCurrentWeek, which sizes and fills the week calendar; a null or empty
 * result hides the calendar instead. A failure is shown as a toast, and the progress bar is hidden
 * when the request finishes.
 */
package com.selranix.tini_live.activity.communityhealth.hospitalAppointment;

import android.view.View;

import com.selranix.tini_live.R;
import com.selranix.tini_live.entity.WebServiceResultEntity;
import com.selranix.tini_live.entity.communityhealth.DoctorCalendarInfo;
import com.selranix.tini_live.entity.communityhealth.DoctorOndutyInfo;
import com.selranix.tini_live.net.EntityCallback;
import com.selranix.tini_live.net.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 加载医生的坐诊的数据
 */
class DoctorDutyCallback extends EntityCallback<List<DoctorOndutyInfo>>{
	final PromiseTimeActivity activity;
	DoctorDutyCallback(PromiseTimeActivity activity){
		this.activity = activity;
	}
	@Override
	public void onStart() {
		super.onStart();
		
	}

	@Override
	public void onSuccess(WebServiceResultEntity entity) {
		
		// The unchecked cast assigns the result list itself as the activity's dutyList, so the
		// removals below change the activity's list too.
		activity.dutyList = (List<DoctorOndutyInfo>) entity.getResult();
		Map<String,DoctorOndutyInfo> handMap = new HashMap<String,DoctorOndutyInfo>();
		if (activity.dutyList != null && activity.dutyList.size() > 0) {
			activity.weekCalendarLayout.setVisibility(View.VISIBLE);
			activity.ondutyDetailIcon.setImageResource(R.drawable.ic_topbar_dropback);
			
			// Each entry is put in handMap under its HID, and later list entries with the same HID
			// are then removed from dutyList.
			for(int i=0;i<activity.dutyList.size();i++){
				String doctorCode = activity.dutyList.get(i).getHID();
				handMap.put(doctorCode, activity.dutyList.get(i));
				for(int j = i+1;j<activity.dutyList.size();j++){
					if(activity.dutyList.get(j).getHID().equals(doctorCode)){
						activity.dutyList.remove(j);
					}
				}
			}
			Iterator<String> it = handMap.keySet().iterator();
			// Entries are added in HashMap key order, not server order; locateCurrentWeek looks
			// for the latest date, so it does not depend on this order.
			activity.calendarInfos = new ArrayList<DoctorCalendarInfo>();
			while (it.hasNext()) {
				String key = it.next();
				DoctorCalendarInfo calendarInfo = new DoctorCalendarInfo();
				String doctorCode = handMap.get(key).getHID();
				calendarInfo.setmHID(doctorCode);
				calendarInfo.setmDate(handMap.get(key).getHB_DATE());
				String FDSJ = handMap.get(key).getFDSJ();
				// The hour is the text before the first colon: "08:30" gives 8 and is marked AM,
				// and "14:00" gives 14 and is marked PM. Exactly 12 counts as AM. A value with no
				// colon makes substring throw.
				int hour = Integer.parseInt(FDSJ.substring(0,FDSJ.indexOf(":")));
				if(hour <= 12){
					Map<String,String> map = new HashMap<String,String>();
					map.put(doctorCode, "true");
					calendarInfo.setMapAM(map);
				}else if(hour > 12){
					Map<String,String> map = new HashMap<String,String>();
					map.put(doctorCode, "true");
					calendarInfo.setMapPM(map);
				}
				activity.calendarInfos.add(calendarInfo);
			}
			// 根据坐诊数据初始化日历
			activity.locateCurrentWeek();
		}else {
			activity.weekCalendarLayout.setVisibility(View.GONE);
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
