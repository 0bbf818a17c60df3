/*
 * Fills a grid of function modules from two parallel arrays: iconIds[i] becomes the background of
 * cell i and names[i] its label. The count comes from iconIds alone, so names must have at least
 * as many entries.
 */
package com.selranix.tini_live.activity.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selranix.tini_live.R;

public class FunctionModuleAdapter extends BaseAdapter{

	Context context;
	int[] iconIds;
	String[] names;
	LayoutInflater inflater;
	
	public FunctionModuleAdapter(Context context, int[] iconIds, String[] names){
		this.context = context;
		this.iconIds = iconIds;
		this.names = names;
		this.inflater = LayoutInflater.from(context);
	}
	@Override
	public int getCount() {
		
		return iconIds.length;
	}

	@Override
	public Object getItem(int position) {
		
		// Returns the position itself, boxed, rather than an icon id or a name.
		return position;
	}

	@Override
	public long getItemId(int position) {
		
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// There is no holder here, so both child views are looked up on every bind, whether the
		// row is recycled or new.
		if(convertView == null){
			convertView = inflater.inflate(R.layout.gridview_functionmodule_item_60x60, null);
		}
		
		ImageView imageView = (ImageView) convertView.findViewById(R.id.module_icon);
		TextView textView = (TextView) convertView.findViewById(R.id.module_name);
		imageView.setBackgroundResource(iconIds[position]);
		textView.setText(names[position]);
		
		return convertView;
	}

}
