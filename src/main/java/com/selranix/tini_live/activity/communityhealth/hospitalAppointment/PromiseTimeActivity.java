/*
 * Shows a doctor's details and a one- or two-week calendar of the doctor's duty slots, and lets
 * the user choose one to book. initView reads the hospital, doctor and department from the Intent
 * and requests the slots. DoctorDutyCallback fills dutyList and calendarInfos and then calls
 * locateCurrentWeek, which picks one or two weeks from the latest duty date. buildWeeks and
 * buildCalendarRows then lay out the days for the calendar adapter. A slot chosen there comes back
 * through onDoctorSelected, whose terms dialog opens PromiseActivity on confirm.
 */
package com.selranix.tini_live.activity.communityhealth.hospitalAppointment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;
import com.selranix.tini_live.activity.communityhealth.adapter.CalendarListAdapter;
import com.selranix.tini_live.activity.communityhealth.adapter.OnRowSelectedListener;
import com.selranix.tini_live.api.TiniHospitalApi;
import com.selranix.tini_live.dialog.OnDoctorSelectedListener;
import com.selranix.tini_live.entity.communityhealth.AvailableHospitalListInfo;
import com.selranix.tini_live.entity.communityhealth.DepartmentDoctorListInfo;
import com.selranix.tini_live.entity.communityhealth.DoctorCalendarInfo;
import com.selranix.tini_live.entity.communityhealth.DoctorOndutyInfo;
import com.selranix.tini_live.util.ImageLoader;
import com.selranix.tini_live.views.HorizontalListView;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 预约时间页
 */

public class PromiseTimeActivity extends BaseActivity implements OnRowSelectedListener, OnDoctorSelectedListener{
	
	AvailableHospitalListInfo hospitalInfo;
	SmoothProgressBar progressBar;
	/**
	 * Both are set by DoctorDutyCallback; calendarInfos holds one entry per HID, with its date and
	 * an AM or PM mark.
	 */
	List<DoctorOndutyInfo> dutyList;
	List<DoctorCalendarInfo> calendarInfos;
	private String deptCode;
	private DepartmentDoctorListInfo doctorInfo;
	private CalendarListAdapter calendarAdapter;
	private ImageView doctorPhotoView;
	private TextView doctorNameView,specialistView,hospitalNameView,hospitalAddressView,calendarDateView;
	TextView doctorInfoView;
	private RelativeLayout promiseTimeLayout,doctorDesLayout;
	LinearLayout weekCalendarLayout;
	private LinearLayout lastWeekLayout,nextWeekLayout;
	/**
	 * buildWeeks appends one "start - end" label and seven "yyyy/MM/dd" days per week;
	 * calendarRows holds the matching calendar entries for each week.
	 */
	private List<String> weekRanges = new ArrayList<String>();
	private List<List<String>> weekDays = new ArrayList<List<String>>();
	private List<List<DoctorCalendarInfo>> calendarRows = new ArrayList<List<DoctorCalendarInfo>>();
	private HorizontalListView calendarListView;
	ImageView ondutyDetailIcon,doctorDetailIcon;
	/**
	 * Set by onDoctorSelected and read by ConfirmPromiseListener when the user confirms.
	 */
	DoctorOndutyInfo selectedDutyInfo = new DoctorOndutyInfo();
	
	/**
	 * Shows one week if the latest duty date falls on or before the coming Sunday, and two weeks
	 * otherwise. currentDay uses Calendar's numbering, where 1 is Sunday, 2 is Monday and 7 is
	 * Saturday. Each limit is the number of days left through Sunday plus one. On a Tuesday (3)
	 * the limit is 6, so a latest date 5 days ahead gives one week and one 6 days ahead gives two.
	 */
	private void updateWeekButtons(int currentDay, int weekDiff) {
		switch (currentDay) {
		case 1:
			if (weekDiff < 1) {
				buildWeeks(1);
			} else {
				buildWeeks(2);
			}
			break;
		case 2:
			if (weekDiff < 7) {
				buildWeeks(1);
			} else {
				buildWeeks(2);
			}
			break;
		case 3:
			if (weekDiff < 6) {
				buildWeeks(1);
			} else {
				buildWeeks(2);
			}
			break;
		case 4:
			if (weekDiff < 5) {
				buildWeeks(1);
			} else {
				buildWeeks(2);
			}
			break;
		case 5:
			if (weekDiff < 4) {
				buildWeeks(1);
			} else {
				buildWeeks(2);
			}
			break;
		case 6:
			if (weekDiff < 3) {
				buildWeeks(1);
			} else {
				buildWeeks(2);
			}
			break;
		case 7:
			if (weekDiff < 2) {
				buildWeeks(1);
			} else {
				buildWeeks(2);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Builds weekNum weeks of seven days each, starting at the Monday of the current week, and
	 * appends them to weekRanges and weekDays before filling the calendar rows.
	 */
	private void buildWeeks(int weekNum) {
		Calendar cal = Calendar.getInstance();
		// Weeks start on Monday whatever the locale's first day of the week is.
		cal.setFirstDayOfWeek(Calendar.MONDAY);
		cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
		Date currDate = cal.getTime();
		for (int i = 0; i < weekNum; i++) {
			List<String> days = new ArrayList<String>();
			// Every day is an offset j from that same Monday, so week i covers offsets 7i to 7i+6,
			// and a second week runs from the next Monday to the Sunday after it.
			for (int j = i * 7; j < (i + 1) * 7; j++) {
				cal.setTime(currDate);
				cal.add(Calendar.DATE, j);
				SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
				String date = dateFormat.format(cal.getTime());
				days.add(date);
			}
			String weekRange = days.get(0) + " - " + days.get(days.size() - 1);
			weekRanges.add(weekRange);
			weekDays.add(days);
		}
		buildCalendarRows();
	}
	
	/**
	 * Requests the duty slots for this hospital, department and doctor; DoctorDutyCallback handles
	 * the reply.
	 */
	private void loadDoctorDuty(){
		HashMap<String,Object> params = new HashMap<String, Object>();
		params.put("RequestType", "DoctorFDSJInfo");
		params.put("HospitalCode", hospitalInfo.getHosNum());
		params.put("DeptCode", deptCode);
		params.put("DoctorCode", doctorInfo.getDOCTOR_CODE());
		TiniHospitalApi.getOnDutyInfo(params, new DoctorDutyCallback(this));
	}
	
	/**
	 * 根据最晚的坐诊日期与今天相差的天数，决定显示一周还是两周的日历
	 */
	
	final void locateCurrentWeek(){
		try {
			Calendar cal = Calendar.getInstance();
			SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
			// calendarInfos must not be empty; DoctorDutyCallback only calls this method after
			// adding at least one entry.
			Date beforeDate = format.parse(calendarInfos.get(0).getmDate());
			// Dates are compared as whole dates, so a year boundary is handled.
			if(calendarInfos.size() > 1){
				for(int i = 0; i<calendarInfos.size();i++){
					Date afterDate = format.parse(calendarInfos.get(i).getmDate());
					if(afterDate.after(beforeDate)){
						beforeDate = afterDate;
					}
				}
			}
			String currDate = format.format(new Date());
			// Formatting today and parsing it back drops the time of day, so both dates sit at
			// midnight and their difference is whole days.
			cal.setTime(format.parse(currDate));
			int dayWeek = cal.get(Calendar.DAY_OF_WEEK);
			// Rounding absorbs the hour gained or lost across a daylight-saving change. For
			// example, a latest date two days ahead gives 172800000 ms, so weekDiff is 2.
			int weekDiff = (int) Math.round((beforeDate.getTime() - cal.getTimeInMillis()) / 86400000.0);
			updateWeekButtons(dayWeek, weekDiff);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * For each day of each week, finds the calendar entries whose date matches that day; a day
	 * with no match gets a fresh entry that carries only the date.
	 */
	private void buildCalendarRows() {

		for (int i = 0; i < weekDays.size(); i++) {
			List<DoctorCalendarInfo> calendarList = new ArrayList<DoctorCalendarInfo>();
			List<String> weekDayRanges = weekDays.get(i);
			for (int j = 0; j < weekDayRanges.size(); j++) {
				DoctorCalendarInfo calendarInfo = new DoctorCalendarInfo();
				boolean matched = false;
				String dayRange = weekDayRanges.get(j);
				for (int k = 0; k < calendarInfos.size(); k++) {
					if (calendarInfos.get(k).getmDate().equals(dayRange)) {
						if (!matched) {
							// The first match is used itself, not a copy, so the AM and PM changes
							// below alter the entry held in calendarInfos.
							calendarInfo = calendarInfos.get(k);
							matched = true;
						} else {
							// Any further entry on the same day replaces the first entry's AM or
							// PM map with a map that holds only its own HID.
							String doctorId = calendarInfos.get(k).getmHID();
							if (calendarInfos.get(k).getMapAM() != null&& calendarInfos.get(k).getMapAM().get(doctorId) != null&& calendarInfos.get(k).getMapAM().get(doctorId).equals("true")) {
								Map<String, String> AM = new HashMap<String, String>();
								AM.put(doctorId, "true");
								calendarInfo.setMapAM(AM);
							}
							if (calendarInfos.get(k).getMapPM() != null&& calendarInfos.get(k).getMapPM().get(doctorId) != null&& calendarInfos.get(k).getMapPM().get(doctorId).equals("true")) {
								Map<String, String> PM = new HashMap<String, String>();
								PM.put(doctorId, "true");
								calendarInfo.setMapPM(PM);
							}
						}
					} else {
						// This runs for every entry that does not match; on an already matched
						// entry it writes the same date again, so it changes nothing there.
						calendarInfo.setmDate(dayRange);
					}
				}
				calendarList.add(calendarInfo);
			}
			calendarRows.add(calendarList);

		}
		// The first week is shown first, and the next-week control appears only when there are two
		// weeks.
		if (weekRanges.size() > 0) {
			calendarDateView.setText(weekRanges.get(0));
			if (weekRanges.size() > 1) {
				nextWeekLayout.setVisibility(View.VISIBLE);
			}
		}
		// The activity is passed twice. Because it implements both OnRowSelectedListener and
		// OnDoctorSelectedListener, the adapter can report back through onRowSelected and
		// onDoctorSelected.
		this.calendarAdapter = new CalendarListAdapter(this, calendarRows,hospitalInfo.getHosNum(), deptCode, doctorInfo.getDOCTOR_CODE(), this, this);
		calendarListView.setAdapter(calendarAdapter);
	}
	
	@Override
	public void onRowSelected(int row) {
		calendarDateView.setText(weekRanges.get(row));
		if (row > 0) {
			lastWeekLayout.setVisibility(View.VISIBLE);
			nextWeekLayout.setVisibility(View.GONE);
		} else if(weekRanges.size()>1){
			nextWeekLayout.setVisibility(View.VISIBLE);
			lastWeekLayout.setVisibility(View.GONE);
		}
	}
	

	@Override
	public void onDoctorSelected(DoctorOndutyInfo info) {
		selectedDutyInfo = info;
		showDialogWithButtons("预 约 挂 号 条 款", getString(R.string.str_hospital_promise_info), "取消", new DismissDialogListener(this), "确定", new ConfirmPromiseListener(this));
	}
	
	@Override
	protected void initView() {
		progressBar = (SmoothProgressBar)findViewById(R.id.progress);
		doctorPhotoView = (ImageView) findViewById(R.id.img_doctor_photo);
		doctorNameView = (TextView) findViewById(R.id.tv_promise_doctor_name);
		specialistView = (TextView) findViewById(R.id.tv_doctor_specialist);
		hospitalNameView = (TextView) findViewById(R.id.tv_promise_hospital_name);
		hospitalAddressView = (TextView) findViewById(R.id.tv_promise_hospital_address);
		doctorInfoView = (TextView) findViewById(R.id.tv_doctor_info);
		promiseTimeLayout = (RelativeLayout) findViewById(R.id.layout_promise_time);
		doctorDesLayout = (RelativeLayout) findViewById(R.id.layout_doctor_des);
		weekCalendarLayout = (LinearLayout) findViewById(R.id.layout_week_calender);
		calendarDateView = (TextView) findViewById(R.id.tv_calendar_date);
		ondutyDetailIcon = (ImageView)findViewById(R.id.img_onduty_detail);
		doctorDetailIcon = (ImageView)findViewById(R.id.img_doctor_detail);
		lastWeekLayout = (LinearLayout) findViewById(R.id.layout_to_lastweek);
		nextWeekLayout = (LinearLayout) findViewById(R.id.layout_to_nextweek);
		calendarListView = (HorizontalListView) findViewById(R.id.hlv_calender);
		// These extras must be present, because the views below and loadDoctorDuty read them
		// without null checks.
		hospitalInfo = (AvailableHospitalListInfo) getIntent().getSerializableExtra("HospitaInfo");
		doctorInfo = (DepartmentDoctorListInfo) getIntent().getSerializableExtra("DoctorInfo");
		deptCode = getIntent().getStringExtra("deptCode");
		doctorNameView.setText(doctorInfo.getDOCTOR_NAME());
		specialistView.setText(doctorInfo.getMARK_TYPE() + "号");
		hospitalNameView.setText(hospitalInfo.getHosName());
		hospitalAddressView.setText(hospitalInfo.getProviceName() + hospitalInfo.getCityName() + hospitalInfo.getTownName() + hospitalInfo.getJieDaoName());
		doctorInfoView.setText(doctorInfo.getExpand3());
		if(doctorInfo.getHeaderImage() != null && !doctorInfo.getHeaderImage().equals("")){
			ImageLoader.getInstance(context).display(doctorInfo.getHeaderImage(), doctorPhotoView);
		}else{
			doctorPhotoView.setImageResource(R.drawable.icon_hospital_doctor_man);	
		}
		
		// Runs last, after the hospital, the doctor and the department code have been read.
		loadDoctorDuty();
	}

	@Override
	protected void initData() {
		promiseTimeLayout.setOnClickListener(new ScheduleToggleListener(this));
		doctorDesLayout.setOnClickListener(new DoctorDetailToggleListener(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_promise_time);
		setActionBarTitle("预约时间", true);
		// initView must come before initData, which attaches click listeners to views found in
		// initView.
		initView();
		initData();
	}
	
	
	
}
