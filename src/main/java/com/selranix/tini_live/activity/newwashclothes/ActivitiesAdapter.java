/*
 * Binds a list of laundry activity entries to list rows, showing each entry's name and
 * description. A row is inflated only when no recycled view is offered; its two text views are
 * then cached in an ActivitiesViewHolder stored as the view's tag, so reused rows skip the id
 * lookups. The adapter holds the caller's list itself, not a copy, so later changes to that list
 * appear once the list view redraws.
 */
package com.selranix.tini_live.activity.newwashclothes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selranix.tini_live.R;
import com.selranix.tini_live.entity.washclothes.LaundryActivitiesInfo;

import java.util.List;

public class ActivitiesAdapter extends BaseAdapter {
    private final String tag = "LaundryActivitiesAdp";
    private List<LaundryActivitiesInfo> items;
    private LayoutInflater inflater;

    public ActivitiesAdapter(Context context, List<LaundryActivitiesInfo> items) {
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
        // The id is just the position, so ids shift when entries are added or removed before a
        // row.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ActivitiesViewHolder holder;
        // A null convertView means the list has no row to recycle, so a new one is built and
        // tagged; otherwise the holder comes back from the tag.
        if (convertView == null) {
        	holder = new ActivitiesViewHolder(this);
            convertView = inflater.inflate(R.layout.listitem_laundry_activities, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.laundry_activities_tv);
            holder.descriptView = (TextView) convertView.findViewById(R.id.activities_descript_tv);
            convertView.setTag(holder);
        } else {
            holder = (ActivitiesViewHolder) convertView.getTag();
        }

        // Both texts are set on every call, because a recycled row still shows the previous
        // entry's values.
        holder.titleView.setText(items.get(position).getActName());
        holder.descriptView.setText(items.get(position).getActDescript());

        return convertView;
    }
}
