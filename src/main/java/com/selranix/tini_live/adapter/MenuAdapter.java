/*
 * Renders a single-choice menu in a NoScrollListView from parallel arrays of icons, titles and
 * descriptions, marking the selected row with a theme-tinted drop-menu drawable. Each row gets a
 * MenuItemClickListener that calls setSelectedIndex, which stores the index and calls the
 * overridden notifyDataSetChanged. That clears the list view's children and attaches this adapter
 * again, so every row is rebuilt with the mark on the new selection.
 */
package com.selranix.tini_live.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selranix.tini_live.R;
import com.selranix.tini_live.util.BitmapUtils;
import com.selranix.tini_live.views.NoScrollListView;

public class MenuAdapter extends BaseAdapter {
	/**
	 * Index of the marked row, starting at the constructor's default; package-private so
	 * MenuItemClickListener can write it too.
	 */
	int selectedIndex = 0;
	private int[] icons;
	private String[] titles;
	private String[] descriptions;
	private LayoutInflater inflater;
	private Context context;
	private NoScrollListView listView;

	/**
	 * The three arrays share positions, and titles and descriptions need at least icons.length
	 * entries because getCount counts only icons.
	 */
	public MenuAdapter(Context context, int[] icons, String[] titles, String[] descriptions, int defaultSelectedIndex, NoScrollListView noScrollListView) {
		this.context = context;
		this.icons = icons;
		this.titles = titles;
		this.descriptions = descriptions;
		this.selectedIndex = defaultSelectedIndex;
		this.listView = noScrollListView;
		this.inflater = LayoutInflater.from(context);
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}

	public void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
		this.notifyDataSetChanged();
	}

	/**
	 * Gets the total number of elements in the list.
	 * 
	 * @return The total number of elements in the list.
	 */
	@Override
	public int getCount() {
		return icons.length;
	}

	/**
	 * Gets the data item at the specified position.
	 */
	@Override
	public Object getItem(int position) {
		// Returns the position itself, not a data object.
		return position;
	}

	/**
	 * Get the row id associated with the specified position in the list.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Gets a View that displays the data at the specified position in the data set.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		MenuViewHolder holder = null;
		if (convertView == null) {
			holder = new MenuViewHolder(this);

			convertView = inflater.inflate(R.layout.list_commom_icon_item, null);
			holder.iconView = (ImageView) convertView.findViewById(R.id.miv_icon);
			holder.titleView = (TextView) convertView.findViewById(R.id.mtv_description);
			holder.detailView = (TextView) convertView.findViewById(R.id.mtv_detailed);
			holder.markView = (ImageView) convertView.findViewById(R.id.iv_icon_mark);
			convertView.setTag(holder);
		} else {
			holder = (MenuViewHolder) convertView.getTag();
		}
		holder.iconView.setBackgroundResource(icons[position]);
		holder.titleView.setText(titles[position]);
		holder.detailView.setVisibility(View.VISIBLE);
		holder.detailView.setText(descriptions[position]);
		// Unselected rows hide the mark with GONE so it takes no space; recycled rows need this
		// reset.
		if (selectedIndex == position) {
			holder.markView.setColorFilter(BitmapUtils.getThemeColor(context));
			holder.markView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_dropmenu_selector));
			holder.markView.setVisibility(View.VISIBLE);
		} else {
			holder.markView.setVisibility(View.GONE);
		}

		// A new listener is made on each bind so it captures this row's current position.
		convertView.setOnClickListener(new MenuItemClickListener(this, position));
		return convertView;
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
		// Removing all children and setting the adapter again makes the list view rebuild its rows
		// after each data or selection change.
		listView.removeAllViews();
		listView.setAdapter(this);
	}
}
