/*
 * Shows the processing steps of a dry-clean item as a timeline, one row per DryCleanCurrProcess
 * with its creation date and step name. The constructor hands the list to BaseListAdapter and
 * keeps the same reference, cast to DryCleanCurrProcess, for getView.
 */
package com.selranix.tini_live.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selranix.tini_live.BaseApplication;
import com.selranix.tini_live.BaseListAdapter;
import com.selranix.tini_live.R;
import com.selranix.tini_live.entity.DryCleanCurrProcess;

import java.util.List;

public class WashTimelineAdapter extends BaseListAdapter {
	List<DryCleanCurrProcess> processes;

	@SuppressWarnings("unchecked")
	public WashTimelineAdapter(BaseApplication application, Context context,
			List<?> list) {
		super(application, context, list);
		// Unchecked cast: a list holding other types fails only later, with ClassCastException
		// when getView reads an element.
		processes = (List<DryCleanCurrProcess>) list;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		WashTimelineHolder timelineHolder;
		if (convertView == null) {
			timelineHolder = new WashTimelineHolder(this);
			convertView = inflater.inflate(R.layout.listitem_washcar_timeline, null);
			timelineHolder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
			timelineHolder.operationView = (TextView) convertView.findViewById(R.id.tv_operation);
			timelineHolder.iconView = (ImageView) convertView.findViewById(R.id.iv_process);
			convertView.setTag(timelineHolder);
		} else {
			timelineHolder = (WashTimelineHolder) convertView.getTag();
		}
		// The element is fetched once and used for both text fields.
		DryCleanCurrProcess dryCleanCurrProcess = processes.get(position);
		timelineHolder.timeView.setText(dryCleanCurrProcess.getCreateDate());
		timelineHolder.operationView.setText(dryCleanCurrProcess.getTName());
		return convertView;
	}
}
