/*
 * Lists a doctor's duty time slots. Each row shows the period label and the slot time, and marks
 * slots with no bookings left.
 */
package com.selranix.tini_live.activity.communityhealth.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selranix.tini_live.R;
import com.selranix.tini_live.entity.communityhealth.DoctorOndutyInfo;

import java.util.List;

/**
 * 选择时间界面--时间列表适配器
 * 
 */
public class OndutyTimeAdapter extends BaseAdapter {
	/**
	 * Starts as the raw period code. The first bind turns "AM" into 上午 or "PM" into 下午 and stores
	 * the result, so later binds match neither branch and reuse the converted text.
	 */
	private String period;
	private List<DoctorOndutyInfo> onduty;
	private Context context;
	private LayoutInflater inflater;

	public OndutyTimeAdapter(Context context, String period, List<DoctorOndutyInfo> onduty) {
		this.period = period;
		this.onduty = onduty;
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return onduty.size();
	}

	@Override
	public Object getItem(int position) {
		return onduty.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OndutyViewHolder holder = null;

		if (convertView == null) {
			holder = new OndutyViewHolder();
			convertView = inflater.inflate(R.layout.listitem_doctor_onduty_time, null);

			holder.timeText = (TextView) convertView.findViewById(R.id.tv_onduty_time);
			holder.tipText = (TextView) convertView.findViewById(R.id.tv_onduty_tip);

			convertView.setTag(holder);
		} else {
			holder = (OndutyViewHolder) convertView.getTag();
		}

		DoctorOndutyInfo ondutyInfo = onduty.get(position);

		if (this.period.equals("AM")) {
			this.period = "上午";
		} else if (this.period.equals("PM")) {
			this.period = "下午";
		}

		// An empty or "0" count marks the slot as full. The else branch clears the tip so a
		// recycled row drops any earlier message.
		if (ondutyInfo.getKYYRS().equals("") || ondutyInfo.getKYYRS().equals("0")) {// 可预约人数
			holder.tipText.setText("该时段预约已满");
		} else {
			holder.tipText.setText("");
		}
		// For period "AM" and an FDSJ of "08:00-09:00", the text becomes 上午, two spaces, then that
		// time.
		holder.timeText.setText(this.period + "  " + ondutyInfo.getFDSJ());// 时间段

		return convertView;
	}

}
