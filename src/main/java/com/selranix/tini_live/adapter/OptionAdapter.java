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

/**
 * Single-choice text option list in a NoScrollListView. The first option is selected by default.
 */
public class OptionAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private String[] items;
	private Context context;
	private int selectedIndex = 0;
	private NoScrollListView listView;
	
	public OptionAdapter(Context context, String[] options, NoScrollListView noScrollListView) {
		this.context = context;
		this.items = options;
		this.listView = noScrollListView;
		this.inflater = LayoutInflater.from(context);
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}

	/**
	 * Notifying the change rebuilds the whole NoScrollListView through the overridden
	 * notifyDataSetChanged.
	 */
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
		return items.length;
	}

	/**
	 * Gets the data item at the specified position.
	 */
	@Override
	public Object getItem(int position) {
		return items[position];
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
		OptionViewHolder holder = null;
		if (convertView == null) {
			holder = new OptionViewHolder(this);
			
			convertView = inflater.inflate(R.layout.list_commom_text_item, null);
			holder.textView = (TextView) convertView.findViewById(R.id.mtv_description);
			holder.markView = (ImageView) convertView.findViewById(R.id.iv_icon_mark);
			convertView.setTag(holder);
		} else {
			holder = (OptionViewHolder) convertView.getTag();
		}
		holder.textView.setText(items[position]);
		// Text size is forced to 14 because the shared layout may use another size.
		holder.textView.setTextSize(14f);
		if (selectedIndex == position) {
			holder.markView.setColorFilter(BitmapUtils.getThemeColor(context));
			holder.markView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_dropmenu_selector));
			holder.markView.setVisibility(View.VISIBLE);
		} else {
			holder.markView.setVisibility(View.GONE);
		}

		convertView.setOnClickListener(new OptionClickListener(this, position));
		return convertView;
	}

	@Override
	public void notifyDataSetChanged() {
		// Removing the old children and re-setting the adapter is what makes the NoScrollListView
		// redraw with the new selection.
		super.notifyDataSetChanged();
		listView.removeAllViews();
		listView.setAdapter(this);
	}
}
