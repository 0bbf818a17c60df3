/*
 * Backs a list in which each row is one inner list of DoctorCalendarInfo, drawn as its own grid.
 * Each bind builds a fresh DoctorCalendarAdapter for that row's grid, passing on the doctor code,
 * department code, year-month and dialog listener kept from construction. It then reports the
 * bound row position to the OnRowSelectedListener.
 */
package com.selranix.tini_live.activity.communityhealth.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;
import com.selranix.tini_live.dialog.OnDoctorSelectedListener;
import com.selranix.tini_live.entity.communityhealth.DoctorCalendarInfo;
import com.selranix.tini_live.views.NoScrollGridView;

import java.util.List;

/**
 * 选择门诊时间界面日历显示列表适配器
 * 
 */
public class CalendarListAdapter extends BaseAdapter {
	/**
	 * The outer index is the list row and each inner list becomes one grid's data, so getCount is
	 * the number of rows, not the number of days.
	 */
	private List<List<DoctorCalendarInfo>> calendarRows;                   // 按行分组的日历数据
	private LayoutInflater inflater;
	private String doctorCode;
	private String departmentCode;
	private String yearMonth;
	private BaseActivity activity;
	private OnRowSelectedListener rowListener;
	private OnDoctorSelectedListener loadingDialog;

	public CalendarListAdapter(BaseActivity activity, List<List<DoctorCalendarInfo>> calendarRows, String doctorCode, 
			String departmentCode, String yearMonth, OnRowSelectedListener listener, OnDoctorSelectedListener loadingDialog) {
		this.calendarRows = calendarRows;
		this.doctorCode = doctorCode;
		this.departmentCode = departmentCode;
		this.yearMonth = yearMonth;
		this.activity = activity;
		this.rowListener = listener;
		this.loadingDialog = loadingDialog;
		inflater = LayoutInflater.from(activity);
	}

	@Override
	public int getCount() {
		return calendarRows.size();
	}

	@Override
	public Object getItem(int position) {
		return calendarRows.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CalendarViewHolder2 holder = null;
		if (convertView == null) {
			holder = new CalendarViewHolder2();
			// Inflated with no parent; the holder is created only here and cached in the tag, so
			// recycled rows reuse the grid lookup.
			convertView = inflater.inflate(R.layout.listitem_appoint_calender, null);
			holder.calendarGrid = (NoScrollGridView) convertView.findViewById(R.id.gv_calender);
			convertView.setTag(holder);
		} else {
			holder = (CalendarViewHolder2) convertView.getTag();
		}
		
		List<DoctorCalendarInfo> list = calendarRows.get(position);   // 该行的日历数据源
		// A new adapter is built on every bind rather than reused, so a recycled view always shows
		// the current row's list and not the one it showed before.
		DoctorCalendarAdapter adapter = new DoctorCalendarAdapter(activity, list, doctorCode, departmentCode, yearMonth, loadingDialog);          // 每行日历列表适配器
		holder.calendarGrid.setAdapter(adapter);
		// Runs on every bind, including rebinds while scrolling, so the listener may receive the
		// same position more than once.
		rowListener.onRowSelected(position);
		return convertView;
	}

}
