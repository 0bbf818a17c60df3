/*
 * Binds CommonListInfo entries to rows from list_commom_text_item. Each row has an optional
 * description, a value, an optional round icon and a container that each entry shows or hides. A
 * CommonListHolder is made when a row is first inflated and stored as the view's tag, so recycled
 * rows skip the view lookups. Every field is set again on each bind, since a recycled view keeps
 * the previous entry's text and visibility.
 */
package com.selranix.tini_live.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selranix.tini_live.R;
import com.selranix.tini_live.entity.CommonListInfo;
import com.selranix.tini_live.util.ImageLoader;
import com.selranix.tini_live.views.CircleImageView;

import java.util.List;

/**
 * 列表Adapter
 */
public class CommonListAdapter extends BaseAdapter {
    private List<CommonListInfo> items;
    private Context context;
    private LayoutInflater inflater;

    public CommonListAdapter(Context context, List<CommonListInfo> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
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
        // Row ids are just positions, so they change when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View tempView = convertView;
        CommonListHolder holder;
        if (tempView == null) {
            holder = new CommonListHolder(this);
            tempView = inflater.inflate(R.layout.list_commom_text_item, null);
            holder.descriptionView = (TextView) tempView.findViewById(R.id.mtv_description);
            holder.valueView = (TextView) tempView.findViewById(R.id.mtv_value);
            holder.iconView = (CircleImageView) tempView.findViewById(R.id.miv_value);
            holder.container = (LinearLayout) tempView.findViewById(R.id.mlayout_in_show);
            tempView.setTag(holder);
        } else {
            holder = (CommonListHolder) tempView.getTag();
        }
        // A null or empty description hides its view with GONE, so it takes no space in the row.
        if (items.get(position).getDescription() != null && !items.get(position).getDescription().equals("")) {
            holder.descriptionView.setVisibility(View.VISIBLE);
            holder.descriptionView.setText(items.get(position).getDescription());
        } else {
            holder.valueView.setText("");
            holder.descriptionView.setVisibility(View.GONE);
        }
        if (items.get(position).getValue() != null && !items.get(position).getValue().equals("")) {
            holder.valueView.setText(items.get(position).getValue());
            // The value is also stored under tag_first for code that holds only the row view; this
            // happens only for a non-empty value.
            tempView.setTag(R.id.tag_first, items.get(position).getValue());
        } else {
            holder.valueView.setText("");
        }

        // A Drawable wins over a URL: ImageLoader is used only when no Drawable is set, and with
        // neither the icon is hidden.
        if (items.get(position).getDraw() != null || items.get(position).getDrawUrl() != null) {
            holder.iconView.setVisibility(View.VISIBLE);
            if (items.get(position).getDraw() != null) {
                holder.iconView.setBackgroundDrawable(items.get(position).getDraw());
            } else {
                ImageLoader.getInstance(context).display(items.get(position).getDrawUrl(), holder.iconView);
            }
        } else {
            holder.iconView.setVisibility(View.GONE);
        }

        if (items.get(position).isInShow()) {
            holder.container.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the container's space, so the row layout does not shift when it is
            // hidden.
            holder.container.setVisibility(View.INVISIBLE);
        }
        return tempView;
    }
}
