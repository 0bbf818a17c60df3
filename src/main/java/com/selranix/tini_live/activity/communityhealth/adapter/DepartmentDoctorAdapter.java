/*
 * Binds one doctor entry per row of a department's doctor list: name, avatar, a specialist or
 * regular label, an availability badge and an introduction text. Row views are recycled through a
 * DoctorViewHolder kept in the view's tag, so each bind sets the fields again from the entry at
 * that position.
 */
package com.selranix.tini_live.activity.communityhealth.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selranix.tini_live.R;
import com.selranix.tini_live.entity.communityhealth.DepartmentDoctorListInfo;
import com.selranix.tini_live.util.ImageLoader;

import java.util.List;

/**
 * 科室医生列表界面--医生列表适配器
 * 
 */
public class DepartmentDoctorAdapter extends BaseAdapter {
	/**
	 * Stored by reference, so changes made to the caller's list show up after
	 * notifyDataSetChanged.
	 */
	private List<DepartmentDoctorListInfo> doctors;
	private Context context;
	private LayoutInflater inflater;

	public DepartmentDoctorAdapter(Context context, List<DepartmentDoctorListInfo> doctors) {
		this.context = context;
		this.doctors = doctors;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return doctors.size();
	}

	@Override
	public Object getItem(int position) {
		return doctors.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DoctorViewHolder holder = null;

		if (convertView == null) {
			holder = new DoctorViewHolder();
			// Inflated with no parent; the child views are looked up only on this first inflation
			// and then cached in the holder.
			convertView = inflater.inflate(R.layout.listitem_department_doctor, null);

			holder.doctorImage = (ImageView) convertView.findViewById(R.id.img_doctor);
			holder.doctorName = (TextView) convertView.findViewById(R.id.tv_doctor_name);
			holder.specialists = (TextView) convertView.findViewById(R.id.tv_specialists);
			holder.haveNumLayout = (RelativeLayout) convertView.findViewById(R.id.layout_have_num);
			holder.haveNumText = (TextView) convertView.findViewById(R.id.tv_have_num);
			holder.doctorInfo = (TextView) convertView.findViewById(R.id.tv_doctor_info);

			convertView.setTag(holder);
		} else {
			holder = (DoctorViewHolder) convertView.getTag();
		}

		DepartmentDoctorListInfo doctorInfo = doctors.get(position);

		holder.doctorName.setText(doctorInfo.getDOCTOR_NAME());// 医生名字

		// When the image URL is null or empty the recycled view's picture is cleared.
		if (doctorInfo.getHeaderImage() != null && !doctorInfo.getHeaderImage().equals("")) {// 头像
			ImageLoader.getInstance(context).display(doctorInfo.getHeaderImage(), holder.doctorImage);
		} else {
			ImageLoader.getInstance(context).display(null, holder.doctorImage);
		}

		// Only the exact values 专家 and 普通 set a label; a null or empty MARK_TYPE skips this step.
		if (doctorInfo.getMARK_TYPE() != null && !doctorInfo.getMARK_TYPE().equals("")) {// 专家号或普通号
			if (doctorInfo.getMARK_TYPE().equals("专家")) {
				holder.specialists.setText("专家号");
			} else if (doctorInfo.getMARK_TYPE().equals("普通")) {
				holder.specialists.setText("普通号");
			}
		}

		// KYYRS is compared as a string. Exactly "0" gives the gray 已满 badge, and any other
		// non-empty value, such as "3", gives the red 可预约 badge. A null or empty value skips this
		// step.
		if (doctorInfo.getKYYRS() != null && !doctorInfo.getKYYRS().equals("")) {// 可预约人数
			if (doctorInfo.getKYYRS().equals("0")) {
				holder.haveNumLayout.setBackgroundResource(R.drawable.draw_gray_button);
				holder.haveNumText.setText("已满");
			} else {
				holder.haveNumLayout.setBackgroundResource(R.drawable.draw_red_button);
				holder.haveNumText.setText("可预约");
			}
		}

		// Expand3 supplies the introduction text.
		holder.doctorInfo.setText(doctorInfo.getExpand3());// 医生介绍

		return convertView;
	}

}
