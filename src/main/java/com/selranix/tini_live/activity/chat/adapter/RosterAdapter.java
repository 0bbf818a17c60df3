/*
 * Lists roster entries in sort order with a letter header on the first row of each group. Sections
 * are character codes: getSectionForPosition returns the first character of an entry's sort
 * letters, and getPositionForSection finds the first entry whose uppercased first character equals
 * it. getView shows the header only when a row is that first entry.
 */
package com.selranix.tini_live.activity.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.selranix.tini_live.R;
import com.selranix.tini_live.entity.chat.RosterInfo;
import com.selranix.tini_live.util.ImageLoader;

import java.util.List;

public class RosterAdapter extends BaseAdapter implements SectionIndexer {

	private List<RosterInfo> rosters = null;
	private Context context;

	private LayoutInflater inflater;

	public RosterAdapter(Context context, List<RosterInfo> rosters) {
		this.context = context;
		this.rosters = rosters;
		this.inflater = LayoutInflater.from(context);
	}

	/**
	 * Replaces the backing list and redraws; the list is used as given.
	 */
	public void setRosters(List<RosterInfo> rosters) {
		this.rosters = rosters;
		this.notifyDataSetChanged();
	}

	public int getCount() {
		return this.rosters.size();
	}

	public Object getItem(int position) {
		return rosters.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		final RosterInfo mContent = rosters.get(position);
		RosterViewHolder holder = null;

		if (convertView == null) {

			holder = new RosterViewHolder();

			convertView = inflater.inflate(R.layout.listitem_a_z_sort, null);

			holder.title = (TextView) convertView.findViewById(R.id.title);

			holder.catalog = (TextView) convertView.findViewById(R.id.catalog);

			holder.icon = (ImageView) convertView.findViewById(R.id.miv_icon);

			convertView.setTag(holder);
		}
		else {

			holder = (RosterViewHolder) convertView.getTag();
		}

		int section = getSectionForPosition(position);

		// With sort letters A, A, B, rows 0 and 2 show headers. A null sort letter gives section
		// -1, which no character equals, so that row gets no header.
		if (position == getPositionForSection(section)) {

			holder.catalog.setVisibility(View.VISIBLE);
			holder.catalog.setText(mContent.getSortLetters());

		}
		else {

			holder.catalog.setVisibility(View.GONE);
		}

		ImageLoader.getInstance(this.context).display(rosters.get(position).getFriendHeadUrl(), holder.icon);
		if (rosters.get(position).getRemarkName() != null && !rosters.get(position).getRemarkName().equals("")) {
			holder.title.setText(rosters.get(position).getRemarkName());
		}
		else {
			holder.title.setText(rosters.get(position).getFriendNickName());
		}

		// The entry is stored on the row view under tag_first for code that holds the view.
		convertView.setTag(R.id.tag_first, rosters.get(position));
		return convertView;

	}

	public int getPositionForSection(int section) {
		for (int i = 0; i < getCount(); i++) {
			String sortStr = rosters.get(i).getSortLetters();
			if (sortStr == null) {
				continue;
			}
			// Sort letters must be non-empty. The section is compared uppercased here but raw in
			// getSectionForPosition, so headers appear only for first characters that toUpperCase
			// leaves unchanged.
			char firstChar = sortStr.toUpperCase().charAt(0);
			if (firstChar == section) {
				return i;
			}
		}

		return -1;
	}

	public int getSectionForPosition(int position) {
		if (rosters != null && rosters.get(position).getSortLetters() != null) {
			return rosters.get(position).getSortLetters().charAt(0);
		}
		return -1;
	}

	@Override
	public Object[] getSections() {
		return null;
	}


}
