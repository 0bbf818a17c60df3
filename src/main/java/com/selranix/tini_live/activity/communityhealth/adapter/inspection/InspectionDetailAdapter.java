/*
 * Feeds a list of inspection result items into expandable list rows: getView binds the name, the
 * value with its unit and the normal range, and decides whether the normal-range panel is shown.
 * Expansion state lives in expandedNames, keyed by row position and holding the item name.
 * DetailToggleListener writes it on each click and getView reads it on every bind, so a recycled
 * row shows the state of the position it now represents. Checking the stored name as well as the
 * position keeps a row collapsed if a different item now sits at that position.
 */
package com.selranix.tini_live.activity.communityhealth.adapter.inspection;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selranix.tini_live.R;
import com.selranix.tini_live.entity.communityhealth.InspectionReportDetailInfo;

import java.util.HashMap;
import java.util.List;

public class InspectionDetailAdapter extends BaseAdapter {

	private List<InspectionReportDetailInfo> details;
	private LayoutInflater inflater;
	// 已展开项：位置 -> 项目名称
	HashMap<Integer, String> expandedNames = new HashMap<Integer, String>();
	private Context context;

	/**
	 * 构造函数
	 * 
	 * @param context
	 */
	public InspectionDetailAdapter(Context context,
			List<InspectionReportDetailInfo> details) {
		this.context = context;
		this.details = details;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return details.size();
	}

	@Override
	public Object getItem(int position) {
		return details.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DetailViewHolder viewHolder;
		// Views are inflated and looked up only when the list supplies no recycled row; otherwise
		// the holder kept in the view tag is reused.
		if (convertView == null) {
			viewHolder = new DetailViewHolder();
			convertView = inflater.inflate(
					R.layout.listitem_blood_inspection, null);
			viewHolder.nameView = (TextView) convertView
					.findViewById(R.id.tv_inspection_name);
			viewHolder.valueView = (TextView) convertView
					.findViewById(R.id.tv_inspection_value);
			viewHolder.normalRangeView = (TextView) convertView
					.findViewById(R.id.tv_normal_value);
			viewHolder.arrowIcon = (ImageView) convertView
					.findViewById(R.id.img_show_or_no);
			viewHolder.valueLayout = (RelativeLayout) convertView
					.findViewById(R.id.layout_inspection_value);
			viewHolder.detailLayout = (RelativeLayout) convertView
					.findViewById(R.id.layout_normal_value);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (DetailViewHolder) convertView.getTag();
		}
		InspectionReportDetailInfo detail = details.get(position);
		viewHolder.nameView.setText(detail.getItemName());
		// Example: result "5.6" and unit "mmol/L" render as "5.6  mmol/L", with two spaces between
		// them.
		viewHolder.valueView.setText(detail.getTestResult() + "  "
				+ detail.getItemUnit());
		// The unit is appended directly after the range, with no separator.
		viewHolder.normalRangeView.setText("正常范围:" + detail.getNormalRange()
				+ detail.getItemUnit());

		// A new listener is attached on every bind, so the position and name it captures always
		// match the row this recycled view currently shows.
		viewHolder.valueLayout.setOnClickListener(new DetailToggleListener(
				viewHolder.detailLayout, viewHolder.arrowIcon, position,
				detail.getItemName()));

		// Visibility is set in every branch because a recycled view may still carry the expanded
		// state of another position.
		if (expandedNames.get(position) == null
				|| expandedNames.get(position).equals("")) {
			viewHolder.arrowIcon.setImageResource(R.drawable.ic_topbar_dropdown);
			viewHolder.detailLayout.setVisibility(View.GONE);
		} else {
			// The row counts as expanded only if the stored name equals this item's name. For
			// example, if position 2 was stored as "Glucose" but now holds "Urea", it shows
			// collapsed.
			if (expandedNames.get(position).equals(detail.getItemName())) {
				viewHolder.arrowIcon.setImageResource(R.drawable.ic_topbar_dropback);
				viewHolder.detailLayout.setVisibility(View.VISIBLE);
			} else {
				viewHolder.arrowIcon.setImageResource(R.drawable.ic_topbar_dropdown);
				viewHolder.detailLayout.setVisibility(View.GONE);
			}
		}

		return convertView;
	}

	/**
	 * Toggles one row's panel directly and records the change in expandedNames, so later getView
	 * calls reproduce it.
	 */
	private class DetailToggleListener implements View.OnClickListener {
		private RelativeLayout detailLayout;
		private ImageView arrowIcon;
		private int position;
		private String itemName;

		public DetailToggleListener(RelativeLayout detailLayout,
				ImageView arrowIcon, int position, String itemName) {
			this.detailLayout = detailLayout;
			this.arrowIcon = arrowIcon;
			this.position = position;
			this.itemName = itemName;
		}

		@Override
		public void onClick(View v) {
			// Only GONE and VISIBLE are handled; a panel that is INVISIBLE is left unchanged on
			// click.
			if (detailLayout.getVisibility() == View.GONE) {
				arrowIcon.setImageResource(R.drawable.ic_topbar_dropback);
				detailLayout.setVisibility(View.VISIBLE);
				expandedNames.put(position, itemName);
			} else if (detailLayout.getVisibility() == View.VISIBLE) {
				arrowIcon.setImageResource(R.drawable.ic_topbar_dropdown);
				detailLayout.setVisibility(View.GONE);
				expandedNames.remove(position);
			}
		}
	}
}
