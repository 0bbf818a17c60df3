/*
 * Binds a list of inspection report summaries to rows that show the report item, a hospital name
 * and the report time. The hospital name is fixed at construction and is the same on every row.
 * addReports appends more reports to the very list the constructor stored, since the reference is
 * kept rather than copied, and then triggers a redraw.
 */
package com.selranix.tini_live.activity.communityhealth.adapter.inspection;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selranix.tini_live.R;
import com.selranix.tini_live.entity.communityhealth.InspectionReportListInfo;

import java.util.List;

public class InspectionListAdapter extends BaseAdapter {

	private List<InspectionReportListInfo> reports;
	private LayoutInflater inflater;
	private Context context;
	private String hospitalName;

	/**
	 * 构造函数
	 * 
	 * @param context
	 * @param reports
	 * @param hospitalName
	 */
	public InspectionListAdapter(Context context,
			List<InspectionReportListInfo> reports, String hospitalName) {
		this.reports = reports;
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.hospitalName = hospitalName;
	}

	/**
	 * Appends to the stored list and calls notifyDataSetChanged, so the attached ListView asks
	 * again for getCount and getView. Passing a null list makes addAll throw.
	 */
	public void addReports(List<InspectionReportListInfo> list) {
		reports.addAll(list);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return reports.size();
	}

	@Override
	public Object getItem(int position) {
		return reports.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ReportViewHolder viewHolder;
		// A row is inflated only when no recycled view is supplied; recycled rows reuse the
		// ReportViewHolder kept in the view tag.
		if (convertView == null) {
			viewHolder = new ReportViewHolder();
			convertView = inflater.inflate(R.layout.listitem_inspection_report, null);
			viewHolder.typeIcon = (ImageView) convertView
					.findViewById(R.id.img_inspection_type);
			viewHolder.itemView = (TextView) convertView
					.findViewById(R.id.tv_inspection_item);
			viewHolder.hospitalView = (TextView) convertView
					.findViewById(R.id.tv_inspection_hospital);
			viewHolder.dateView = (TextView) convertView
					.findViewById(R.id.tv_inspection_date);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ReportViewHolder) convertView.getTag();
		}
		InspectionReportListInfo report = reports.get(position);
		viewHolder.itemView.setText(report.getTestInfo());
		// Every row shows the same hospital name that was passed to the constructor.
		viewHolder.hospitalView.setText(hospitalName);
		viewHolder.dateView.setText(report.getReportTime());
		return convertView;
	}
}
