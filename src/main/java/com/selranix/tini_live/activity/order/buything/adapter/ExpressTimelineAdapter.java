/*
 * Shows express journal entries as a timeline, one row per entry with its time and its description
 * text. Rows are inflated once and then reused through a TimelineViewHolder kept in the view's
 * tag.
 */
package com.selranix.tini_live.activity.order.buything.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selranix.tini_live.BaseApplication;
import com.selranix.tini_live.BaseListAdapter;
import com.selranix.tini_live.R;
import com.selranix.tini_live.entity.express.ExpJournal;

import java.util.List;

public class ExpressTimelineAdapter extends BaseListAdapter {

	List<ExpJournal> journals;

	public ExpressTimelineAdapter(BaseApplication application,
			Context context, List<?> items) {
		super(application, context, items);
		// The cast is unchecked: a list holding other element types is accepted here and fails
		// with ClassCastException only when such a row is bound.
		this.journals = (List<ExpJournal>)items;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TimelineViewHolder vh;
		// Views are inflated only when no recycled view is offered; otherwise the holder from the
		// tag is reused.
		if (convertView == null) {
			vh = new TimelineViewHolder(this);
			convertView = inflater.inflate(
					R.layout.listitem_washcar_timeline, null);
			vh.timeView = (TextView) convertView
					.findViewById(R.id.tv_time);
			vh.operationView = (TextView) convertView
					.findViewById(R.id.tv_operation);
			vh.processImage = (ImageView) convertView
					.findViewById(R.id.iv_process);
			convertView.setTag(vh);
		} else {
			vh = (TimelineViewHolder) convertView.getTag();
		}
		ExpJournal journal = journals.get(position);
		vh.timeView.setText(journal.getTime());
		// The operation text comes from the entry's context value.
		vh.operationView.setText(journal.getContext());
		return convertView;
	}

}
