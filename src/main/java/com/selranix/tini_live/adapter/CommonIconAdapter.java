/*
 * Feeds a ListView from parallel arrays: names sets the row count, and each row shows the icon,
 * name and description at the same index. Row views are inflated once and reused through a
 * CommonIconHolder kept in the view tag, so a recycled row only has its data rebound.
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

public class CommonIconAdapter extends BaseAdapter {
	/**
	 * Optional; when null or shorter than names, the rows past its end hide their icon.
	 */
	private int[] icons;
	private String[] names;
	private String[] descriptions;
	private String[] extras;
	private LayoutInflater inflater;

	/**
	 * names must be non-null because it sets the count, and descriptions must be non-null because
	 * getView reads its length.
	 */
	public CommonIconAdapter(Context context, int[] icons, String[] names,
			String[] descriptions) {
		this.icons = icons;
		this.names = names;
		this.descriptions = descriptions;
		this.extras = extras;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return names.length;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CommonIconHolder holder;
		if (convertView == null) {
			holder = new CommonIconHolder(this);
			convertView = inflater.inflate(
					R.layout.listitem_common_hava_icon, null);
			holder.iconView = (ImageView) convertView
					.findViewById(R.id.iv_item_icon);
			holder.detailIconView = (ImageView) convertView
					.findViewById(R.id.iv_to_detail);
			holder.descriptionView = (TextView) convertView
					.findViewById(R.id.tv_item_description);
			holder.infoView = (TextView) convertView
					.findViewById(R.id.tv_item_info);

			convertView.setTag(holder);
		} else {
			holder = (CommonIconHolder) convertView.getTag();
		}

		// Example: with 3 names and 2 icons, row 2 fails the length check and its icon is hidden.
		if (icons != null && position < icons.length) {
			holder.iconView.setBackgroundResource(icons[position]);
		} else {
			holder.iconView.setVisibility(View.GONE);
		}
		holder.descriptionView.setText(names[position]);
		if (names[position].equals("T宝金额"))
			holder.detailIconView.setVisibility(View.GONE);
		if (position < descriptions.length && descriptions[position] != null) {
			holder.infoView.setVisibility(View.VISIBLE);
			holder.infoView.setText(descriptions[position]);
		}

		// The row index goes under tag_first, apart from the holder kept in the default tag.
		convertView.setTag(R.id.tag_first, position);
		return convertView;
	}
}
