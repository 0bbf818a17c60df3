/*
 * Fills a menu grid with dynamic buttons, one icon-and-title cell per button, with each icon
 * loaded by ImageLoader from the button's image address. Each cell is tagged with its button
 * object, so a click handler can read the button straight from the view.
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
import com.selranix.tini_live.modle.system.DynamicButtonInfo;
import com.selranix.tini_live.util.ImageLoader;

import java.util.List;

public class HomeMenuAdapter extends BaseAdapter {
	private Context context;
	private List<DynamicButtonInfo> buttons;
	private LayoutInflater inflater;

	public HomeMenuAdapter(List<DynamicButtonInfo> buttons, Context context) {
		this.buttons = buttons;
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
	}

	@Override
	public int getCount() {
		return buttons.size();
	}

	@Override
	public Object getItem(int position) {
		return buttons.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Only the layout is recycled; with no holder kept, the icon and title views are looked up
		// again on every call.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.griditem_home_menu, null);
		}
		ImageView ivIcon = (ImageView) convertView.findViewById(R.id.iv_menu_icon);
		TextView tvTitle = (TextView) convertView.findViewById(R.id.tv_menu_title);
		tvTitle.setText(buttons.get(position).getBTName());
		// The shared ImageLoader instance is fetched for each call and given the button's image
		// address and the target view.
		ImageLoader.getInstance(context).display(buttons.get(position).getBTImage(), ivIcon);
		convertView.setTag(buttons.get(position));
		return convertView;
	}
}
