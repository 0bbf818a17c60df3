/*
 * Shows rows with a description and an optional info string taken from two parallel arrays. The
 * description array alone sets the row count. Rows are recycled through a SimpleTextHolder tag,
 * and each row's position is also stored under tag_first.
 */
package com.selranix.tini_live.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selranix.tini_live.R;

/**
 * 只包含文本的列表适配器
 */
public class SimpleTextAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private String[] descriptions;
    private String[] infos;

    public SimpleTextAdapter(Context context, String[] descriptions, String[] infos) {
        this.descriptions = descriptions;
        this.infos = infos;
        this.inflater = LayoutInflater.from(context);
    }


    @Override
    public int getCount() {
        return descriptions.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, boxed, rather than the description at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View tempView = convertView;
        SimpleTextHolder holder;
        if (tempView == null) {
            holder = new SimpleTextHolder(this);
            tempView = inflater.inflate(R.layout.listitem_common_no_icon, null);
            holder.descriptionView = (TextView) tempView.findViewById(R.id.tv_item_description);
            holder.infoView = (TextView) tempView.findViewById(R.id.tv_item_info);
            tempView.setTag(holder);
        } else {
            holder = (SimpleTextHolder) tempView.getTag();
        }
        holder.descriptionView.setText(descriptions[position]);
        // Cleared first so a recycled row never shows the info text of an earlier position.
        holder.infoView.setText("");

        // infos may be shorter than descriptions.
        if (position < infos.length) {
            // A null or missing info leaves the info text empty.
            if (infos[position] != null) {
                holder.infoView.setText(infos[position]);
            }
        }
        tempView.setTag(R.id.tag_first, Integer.valueOf(position));

        return tempView;
    }


}
