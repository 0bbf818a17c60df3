/*
 * Binds a list of CommonListInfo entries to rows of the same layout CommonIconAdapter uses,
 * showing a title, an optional explanation and value, an icon and a detail arrow. Rows are
 * recycled through a CommonListHolder2 kept in the view tag, and setItems swaps the whole list and
 * asks the ListView to redraw.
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
import com.selranix.tini_live.entity.CommonListInfo;

import java.util.List;

/**
 * 通用的图标适配器
 */
public class CommonListAdapter2 extends BaseAdapter {

	/**
	 * The caller's list is kept by reference, so changes made to it appear only after
	 * notifyDataSetChanged.
	 */
	private List<CommonListInfo> items;
	private LayoutInflater inflater;

	public CommonListAdapter2(Context context, List<CommonListInfo> items) {
		this.items = items;
		inflater = LayoutInflater.from(context);
	}

	public List<CommonListInfo> getItems() {
		return items;
	}

	/**
	 * Replaces the backing list and triggers a redraw, after which getCount reads the new size.
	 */
	public void setItems(List<CommonListInfo> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CommonListHolder2 holder;
		if (convertView == null) {
			holder = new CommonListHolder2(this);
			convertView = inflater.inflate(R.layout.listitem_common_hava_icon, null);
			holder.iconView = (ImageView) convertView.findViewById(R.id.iv_item_icon);
			holder.titleView = (TextView) convertView.findViewById(R.id.tv_item_description);
            holder.explainView = (TextView) convertView.findViewById(R.id.tv_item_explain);
			holder.infoView = (TextView) convertView.findViewById(R.id.tv_item_info);
			holder.detailIconView = (ImageView) convertView.findViewById(R.id.iv_to_detail);
			convertView.setTag(holder);
		} else {
			holder = (CommonListHolder2) convertView.getTag();
		}
        if(String.valueOf(items.get(position).getDrawResource())==null||String.valueOf(items.get(position).getDrawResource()).equals("")){
            holder.iconView.setVisibility(View.GONE);
        }else {
            holder.iconView.setBackgroundResource(items.get(position).getDrawResource());
        }
        // A null or empty description collapses the explanation line; otherwise the line is made
        // visible again, because a recycled row may have hidden it.
        if(items.get(position).getDescription()==null||items.get(position).getDescription().equals("")){
            holder.explainView.setVisibility(View.GONE);
        }else {
            holder.explainView.setVisibility(View.VISIBLE);
            holder.explainView.setText(items.get(position).getDescription());
        }
        holder.titleView.setText(items.get(position).getTitle());
        // Same rule for the value text: null or empty hides it, and anything else restores
        // visibility before the text is set.
        if(items.get(position).getValue()==null||items.get(position).getValue().equals("")){
            holder.infoView.setVisibility(View.GONE);
        }else {
            holder.infoView.setVisibility(View.VISIBLE);
            holder.infoView.setText(items.get(position).getValue());
        }
        // isInShow decides the detail arrow, and both branches set it, so a recycled row cannot
        // keep the previous row's state.
        if(items.get(position).isInShow())
            holder.detailIconView.setVisibility(View.VISIBLE);
        else
            holder.detailIconView.setVisibility(View.GONE);
		convertView.setTag(R.id.tag_first, position);
		return convertView;
	}
}
