/*
 * Shows a doctor's schedule one day per row, with morning and afternoon buttons that are enabled
 * only when that half-day is marked open. Each DoctorCalendarInfo carries a date string and two
 * maps. getView formats the date, labels today specially and turns each map's value into a button
 * state. The hospital and department codes, the activity and dialogHelper are shared with
 * DoctorOnDutyClickListener and DoctorOnDutyCallback. On a button tap, those two fetch the
 * half-day's time slots and open the slot dialog.
 */
package com.selranix.tini_live.activity.communityhealth.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;
import com.selranix.tini_live.dialog.OnDoctorSelectedListener;
import com.selranix.tini_live.entity.communityhealth.DoctorCalendarInfo;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DoctorCalendarAdapter extends BaseAdapter{
	
	private List<DoctorCalendarInfo> calendarItems;
	private LayoutInflater inflater;
	/**
	 * These are package-visible so DoctorOnDutyClickListener can put them into its request.
	 */
	String hospitalCode;
	String deptCode;
	private String doctorCode;
	/**
	 * The activity is also used by DoctorOnDutyCallback for progress dialogs, and both it and
	 * dialogHelper are passed to DoctorOndutyDialog.
	 */
	BaseActivity activity;
	OnDoctorSelectedListener dialogHelper;
	
	public DoctorCalendarAdapter(BaseActivity act, List<DoctorCalendarInfo> calendarItems,
			String hospitalCode, String deptCode, String doctorCode, OnDoctorSelectedListener dialogHelper) {
		this.calendarItems = calendarItems;
		this.hospitalCode = hospitalCode;
		this.deptCode=deptCode;
		this.doctorCode = doctorCode;
		this.activity = act;
		this.dialogHelper = dialogHelper;
		inflater = LayoutInflater.from(act);
	}
	
	/**
	 * Maps Calendar.DAY_OF_WEEK values to Chinese weekday labels, where 1 is Sunday and 7 is
	 * Saturday; any other value gives an empty string.
	 */
	private String weekName(int n) {
		String cur = "";
		switch (n) {
		case 1:
			cur = "周日";
			break;
		case 2:
			cur = "周一";
			break;
		case 3:
			cur = "周二";
			break;
		case 4:
			cur = "周三";
			break;
		case 5:
			cur = "周四";
			break;
		case 6:
			cur = "周五";
			break;
		case 7:
			cur = "周六";
			break;
		default:
			break;
		}

		return cur;
	}
	
	@Override
	public int getCount() {
		return calendarItems.size();
	}

	@Override
	public Object getItem(int position) {
		return calendarItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CalendarViewHolder holder ;
		if(convertView == null){
			holder = new CalendarViewHolder(this);
			convertView = inflater.inflate(R.layout.item_calender, null);
			holder.weekText = (TextView) convertView.findViewById(R.id.tv_week);
			holder.dateText = (TextView) convertView.findViewById(R.id.tv_date);
			holder.amButton = (Button)convertView.findViewById(R.id.btn_appoint_am);
			holder.pmButton = (Button)convertView.findViewById(R.id.btn_appoint_pm);
			convertView.setTag(holder);
		}else{
			holder= (CalendarViewHolder)convertView.getTag();
		}
		DoctorCalendarInfo item = calendarItems.get(position);
		
		try {
			// Dates are parsed as yyyy/MM/dd. Calendar.MONTH is zero-based, so one is added, and
			// month 3, day 5 shows as "3-5". A date that fails to parse jumps to the catch before
			// any label is set.
			SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
			Date d= format.parse(item.getmDate());
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(d);
			// 获取月份
			int month = calendar.get(Calendar.MONTH) + 1;
			int day = calendar.get(Calendar.DATE);
			holder.dateText.setText(month + "-" + day);
			int week = calendar.get(Calendar.DAY_OF_WEEK);
			// Today is found by comparing the item's day-of-year with the current day-of-year,
			// reusing the same Calendar after the item's values are read.
			int day1 = calendar.get(Calendar.DAY_OF_YEAR);
			calendar.setTime(new Date());
			int day2 = calendar.get(Calendar.DAY_OF_YEAR);
			if (day1 - day2 == 0) {
				holder.weekText.setText("今天");
				// Today's row gets the highlight colour on both the weekday and date labels, and
				// its weekday text reads 今天 (today).
				holder.weekText.setTextColor(Color.parseColor("#e7368e"));
				holder.dateText.setTextColor(Color.parseColor("#e7368e"));
			} else {
				holder.weekText.setText(weekName(week));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		Map<String,String> hashMap_AM = new HashMap<String,String>();
		Map<String, String> hashMap_PM = new HashMap<String,String>();
		hashMap_AM = item.getMapAM();
		hashMap_PM = item.getMapPM();
		// These defaults apply when a map is null or empty: an empty key and "false", which leave
		// the button greyed out and disabled.
		String AM_Key = "";
		String AM_value = "false";
		String PM_Key = "";
		String PM_value = "false";
		
		// Each map is read by walking its keys, keeping the key and value of the last one visited,
		// so a map with one entry gives exactly that entry.
		if (hashMap_AM != null) {
			for (Iterator it = hashMap_AM.keySet().iterator(); it.hasNext();) {
				AM_Key = (String) it.next();
				AM_value = hashMap_AM.get(AM_Key);
			}
		}
		
		if (hashMap_PM != null) {
			for (Iterator it = hashMap_PM.keySet().iterator(); it.hasNext();) {
				PM_Key = (String) it.next();
				PM_value = hashMap_PM.get(PM_Key);
			}
		}
		
		// Only the exact string "true" enables the button; null, empty or any other value greys it
		// out and clears its label.
		if (AM_value != null && !AM_value.equals("")) {
			if(AM_value.equals("true")){
				holder.amButton.setBackgroundResource(R.color.md_pink_400);
				holder.amButton.setText("上午");
				holder.amButton.setEnabled(true);
			}else{
				holder.amButton.setBackgroundResource(R.color.md_grey_200);
				holder.amButton.setText("");
				holder.amButton.setEnabled(false);
			}
		} else {
			holder.amButton.setBackgroundResource(R.color.md_grey_200);
			holder.amButton.setText("");
			holder.amButton.setEnabled(false);
			
		}
		if (PM_value != null && !PM_value.equals("")) {
			if(PM_value.equals("true")){
				holder.pmButton.setBackgroundResource(R.color.md_pink_400);
				holder.pmButton.setText("下午");
				holder.pmButton.setEnabled(true);
			}else{
				holder.pmButton.setBackgroundResource(R.color.md_grey_200);
				holder.pmButton.setText("");
				holder.pmButton.setEnabled(false);
			}

		} else {
			holder.pmButton.setBackgroundResource(R.color.md_grey_200);
			holder.pmButton.setText("");
			holder.pmButton.setEnabled(false);
		}
		// Listeners are set even on disabled buttons. Each one captures the half-day, the map key
		// (later sent as DoctorCode) and the row's date string.
		holder.amButton.setOnClickListener(new DoctorOnDutyClickListener(this, "AM", AM_Key, item.getmDate()));
		holder.pmButton.setOnClickListener(new DoctorOnDutyClickListener(this, "PM", PM_Key, item.getmDate()));
		
		return convertView;
	}
	
}
