/*
 * Lists available traffic items; each row shows the amount in MB, the name, the expiry and a used
 * overlay. Clicks route through the adapter itself. Binding stores each row's position as the view
 * tag, and the adapter's onClick reads it back. It then forwards the row to the optional
 * OnItemClickListener.
 */
package com.selranix.tini_live.activity.internet_traffic.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selranix.tini_live.R;
import com.selranix.tini_live.entity.internet_traffic.InternetTrafficInfo;

import java.util.List;

public class AvailbleTrafficRecyclerViewAdp extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements View.OnClickListener {

    private final String tag = "AvailbleTrafficRecyclerViewAdp";
    private Context context;
    private List<InternetTrafficInfo> items;
    /**
     * Optional; while it is null, row clicks are ignored. Holders capture the value current when
     * they are created, so it should be set before rows are made.
     */
    private OnItemClickListener listener = null;

    public AvailbleTrafficRecyclerViewAdp(Context context, List<InternetTrafficInfo> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * 设置回调监听
     *
     * @param listener 监听
     */
    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            // The tag is refreshed on every bind because holders are reused; onClick relies on it
            // to report the current position.
            viewHolder.itemView.setTag(position);
            InternetTrafficInfo temp = items.get(position);
            viewHolder.valueText.setText(temp.getRedSellMoney() + "MB");
            viewHolder.nameText.setText(temp.getRedSellName());
            viewHolder.endTimeText.setText("有效期至" + temp.getREndTime());
            // getIsHandle must not return null. Only the exact string "true" shows the used
            // overlay; any other value hides it, which also clears an overlay left by a reused
            // holder.
            if (temp.getIsHandle().equals("true")) {
                viewHolder.usedLayout.setVisibility(View.VISIBLE);
                viewHolder.usedLayout.setBackgroundResource(R.drawable.bg_liuliang_use);
            } else {
                viewHolder.usedLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (null != listener) {
            // The cast unboxes the Integer tag stored in onBindViewHolder.
            listener.onItemClick(view, (int) view.getTag());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(context).inflate(R.layout.listitem_availble_traffic, parent, false);
        ItemViewHolder viewHolder = new ItemViewHolder(this, layout, listener);
        // The adapter is the click listener for every row; the row's position comes from its view
        // tag.
        layout.setOnClickListener(this);
        return viewHolder;
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        final AvailbleTrafficRecyclerViewAdp owner;

        TextView valueText;

        TextView nameText;

        TextView endTimeText;

        RelativeLayout usedLayout;

        private OnItemClickListener listener;

        public ItemViewHolder(AvailbleTrafficRecyclerViewAdp owner, View itemView, OnItemClickListener listener) {
            super(itemView);
            this.owner = owner;
            valueText = (TextView) itemView.findViewById(R.id.traffic_value_tv);
            nameText = (TextView) itemView.findViewById(R.id.traffic_name_tv);
            endTimeText = (TextView) itemView.findViewById(R.id.trafficuse_endtime_tv);
            usedLayout = (RelativeLayout) itemView.findViewById(R.id.liuliang_used_layout);
            this.listener = listener;
        }

    }
}
