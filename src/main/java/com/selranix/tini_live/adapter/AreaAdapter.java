/*
 * Feeds a list of areas into a list widget as one text row per area, reusing rows through
 * AreaViewHolder. Besides the visible name, each row carries the area's code and name as keyed
 * view tags, so a click handler can read them straight from the clicked view without going back to
 * the list.
 */
package com.selranix.tini_live.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selranix.tini_live.R;
import com.selranix.tini_live.entity.AreaInfo;

import java.util.List;

public class AreaAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<AreaInfo> areas;

	public AreaAdapter(Context context, List<AreaInfo> areas) {
		this.areas = areas;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return areas.size();
	}

	@Override
	public Object getItem(int position) {
		return areas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AreaViewHolder holder = null;
		// Only new rows are inflated and looked up; recycled rows reuse the holder stored as their
		// plain tag.
		if (convertView == null) {
			holder = new AreaViewHolder(this);
			convertView = inflater.inflate(R.layout.list_commom_text_item, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.mtv_description);
			convertView.setTag(holder);
		} else {
			holder = (AreaViewHolder) convertView.getTag();
		}
		
		holder.nameView.setText(areas.get(position).getName());
		// Keyed tags use slots separate from the plain holder tag set above, so both survive row
		// reuse.
		convertView.setTag(R.id.tag_first, areas.get(position).getCode());
		convertView.setTag(R.id.tag_second, areas.get(position).getName());
		return convertView;
	}
}
