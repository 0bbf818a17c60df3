/*
 * Binds order detail entries returned by the server to rows with the garment name, count, defect
 * names and total money. Each row's five text views are found once and cached in a
 * ClothesDetailViewHolder set as the view's tag, and recycled rows reuse that holder. Values are
 * written as plain strings without number formatting.
 */
package com.selranix.tini_live.activity.newwashclothes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selranix.tini_live.R;
import com.selranix.tini_live.entity.washclothes.ClothesOrderDetailInfo;

import java.util.List;

public class ClothesDetailAdapter extends BaseAdapter {
    private final String tag = "LaundryActivitiesAdp";
    private List<ClothesOrderDetailInfo> items;
    private LayoutInflater inflater;

    public ClothesDetailAdapter(Context context, List<ClothesOrderDetailInfo> items) {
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
        // The id is the position, the same as in the other adapters in this package.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ClothesDetailViewHolder holder;
        // A new row is inflated and all its views are looked up only when the list offers no
        // recycled view.
        if (convertView == null) {
        	holder = new ClothesDetailViewHolder(this);
            convertView = inflater.inflate(R.layout.listitem_laundry_netinfo, null);
            holder.priceView = (TextView) convertView.findViewById(R.id.laundry_order_clothes_price_tv);
            holder.nameView = (TextView) convertView.findViewById(R.id.laundry_order_clothes_name_tv);
            holder.countView = (TextView) convertView.findViewById(R.id.laundry_order_clothes_num_tv);
            holder.flawsView = (TextView) convertView.findViewById(R.id.laundry_order_clothes_flaws_tv);
            holder.allMoneyView = (TextView) convertView.findViewById(R.id.laundry_order_clothes_allmoney_tv);
            convertView.setTag(holder);
        } else {
            holder = (ClothesDetailViewHolder) convertView.getTag();
        }
        // Looks up the entry once per call; the position must lie within the list, or List.get
        // throws IndexOutOfBoundsException.
        ClothesOrderDetailInfo item = items.get(position);
        holder.nameView.setText(item.getClothingName());
        holder.countView.setText(item.getTCount()+"");
        // String concatenation turns a null defect name into the text "null", not an empty label.
        holder.flawsView.setText(""+item.getDefectName());
        // The total is printed as it comes from the entry, unlike BasketAdapter, which formats it
        // to two decimals.
        holder.allMoneyView.setText(""+item.getTMoney());
        return convertView;
    }
}
