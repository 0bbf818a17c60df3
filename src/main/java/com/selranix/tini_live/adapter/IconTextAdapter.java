/*
 * Shows icon-with-label items from two parallel arrays and recycles item views through an
 * ImageTextHolder kept in the view tag.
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

/**
 * 通用的图标适配器
 */
public class IconTextAdapter extends BaseAdapter {

    private int[] icons;
    private String[] names;
    private LayoutInflater inflater;

    public IconTextAdapter(Context context, int[] icons, String[] names) {
        this.icons = icons;
        this.names = names;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The count comes from icons, so names must be at least as long, or getView throws
        // ArrayIndexOutOfBoundsException.
        return icons.length;
    }

    @SuppressWarnings("UnusedDeclaration")
    @Override
    public Object getItem(int position) {
        return position;
    }

    @SuppressWarnings("UnusedDeclaration")
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageTextHolder holder;
        if (convertView == null) {
            holder = new ImageTextHolder(this);
            convertView = inflater.inflate(R.layout.list_commom_icon_item, null);
            holder.imageView = (ImageView) convertView.findViewById(R.id.miv_icon);
            holder.textView = (TextView) convertView.findViewById(R.id.mtv_description);
            convertView.setTag(holder);
        } else {
            holder = (ImageTextHolder) convertView.getTag();
        }
        // The icon is applied as a background resource, which the view stretches to its own
        // bounds.
        holder.imageView.setBackgroundResource(icons[position]);
        holder.textView.setText(names[position]);
        // The index is also kept under tag_first so code that holds only the view can recover the
        // position.
        convertView.setTag(R.id.tag_first, position);
        return convertView;
    }
}
