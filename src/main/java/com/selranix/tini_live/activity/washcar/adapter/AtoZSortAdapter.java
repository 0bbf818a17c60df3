/*
 * Backs an alphabetically grouped list. Each row shows an item's subject, and a header with the
 * sort mark appears only on the first row of each letter. Sections are character codes, not
 * indexes into getSections, which returns null. getPositionForSection scans rows in order for the
 * first match, and getSectionForPosition reads the first character of a row's sort mark. Each row
 * view also carries its item under tag_first, so a click handler can read it back.
 */
package com.selranix.tini_live.activity.washcar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.selranix.tini_live.R;
import com.selranix.tini_live.entity.car.AtoZSortInfo;

import java.util.List;

public class AtoZSortAdapter extends BaseAdapter implements SectionIndexer {

	private List<AtoZSortInfo> items = null;
	private Context context;
	private LayoutInflater inflater;

	public AtoZSortAdapter(Context context, List<AtoZSortInfo> items) {
		this.context = context;
		this.items = items;
		this.inflater = LayoutInflater.from(context);
	}

	/**
	 * The list reference itself is kept and not copied, and the view is refreshed at once.
	 */
	public void updateItems(List<AtoZSortInfo> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getPositionForSection(int section) {
		for (int i = 0; i < getCount(); i++) {
			String sortMark = this.items.get(i).getSortMark();
			// The first character is upper-cased before it is compared. For example, a mark "A"
			// matches section 'A' (65).
			if (sortMark != null && sortMark.toUpperCase().charAt(0) == section) {
				return i;
			}
		}
		
		// -1 means no row starts with this letter. CarBrandSideBarListener checks for this before
		// scrolling.
		return -1;
	}

	@Override
	public int getSectionForPosition(int position) {
		// A null sort mark gives -1, which matches no row, so that item never gets a header.
		if (this.items != null && this.items.get(position).getSortMark() != null) {
			return this.items.get(position).getSortMark().charAt(0);
		} else {
			return -1;
		}
	}

	@Override
	public Object[] getSections() {
		return null;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AtoZViewHolder viewHolder;
		AtoZSortInfo item = this.items.get(position);
		if (convertView == null) {
			viewHolder = new AtoZViewHolder();
			
			// The row is inflated with no parent, so it is not attached to the list here.
			convertView = this.inflater.inflate(R.layout.listitem_common_text, null);
			
			viewHolder.subjectView = (TextView) convertView.findViewById(R.id.tv_txt);
			viewHolder.sectionView = (TextView) convertView.findViewById(R.id.catalog);
			
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (AtoZViewHolder) convertView.getTag();
		}

		int section = getSectionForPosition(position);
		// With marks A, A, B: row 0 is the first 'A' and shows a header, row 1 maps back to row 0
		// and hides it, and row 2 is the first 'B' and shows one.
		if (position == getPositionForSection(section)) {
			viewHolder.sectionView.setVisibility(View.VISIBLE);
			viewHolder.sectionView.setText(item.getSortMark());
		} else {
			// A recycled view may still show an earlier header, so the header must be hidden
			// explicitly.
			viewHolder.sectionView.setVisibility(View.GONE);
		}
		
		viewHolder.subjectView.setText(this.items.get(position).getSubjectStr());
		convertView.setTag(R.id.tag_first, this.items.get(position));
		
		

		return convertView;

	}
}
