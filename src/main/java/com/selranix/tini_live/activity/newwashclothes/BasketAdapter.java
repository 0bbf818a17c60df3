/*
 * Binds basket order entries to rows showing the activity name, the garment count and the line
 * total. The line total is count times unit price, formatted with two decimals. Rows are recycled
 * through a BasketViewHolder kept in the view's tag, as in ActivitiesAdapter. The adapter reads
 * the caller's list directly, so entries added to it show once the list is redrawn.
 */
package com.selranix.tini_live.activity.newwashclothes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selranix.tini_live.R;
import com.selranix.tini_live.entity.washclothes.ClothesOrderInfo;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

public class BasketAdapter extends BaseAdapter {
    private final String tag = "LaundryBasketListAdp";
    private List<ClothesOrderInfo> items;
    private LayoutInflater inflater;

    public BasketAdapter(Context context, List<ClothesOrderInfo> items) {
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
        // The position serves as the id, so ids are not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BasketViewHolder holder;
        if (convertView == null) {
        	holder = new BasketViewHolder(this);
            convertView = inflater.inflate(R.layout.listitem_laundry_basket, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_laundry_name);
            holder.countView = (TextView) convertView.findViewById(R.id.tv_laundry_num);
            holder.priceView = (TextView) convertView.findViewById(R.id.tv_laundry_price);
            convertView.setTag(holder);
        } else {
            // A recycled row brings back its holder from the tag, and the text views are
            // overwritten below.
            holder = (BasketViewHolder) convertView.getTag();
        }

        ClothesOrderInfo order = items.get(position);

        holder.nameView.setText(order.getStrActName());
        // The count is shown exactly as stored, without the formatting applied to the price.
        holder.countView.setText(""+order.getIntCount());
        
        // The pattern gives at least one integer digit and exactly two decimals, rounded half-even
        // by DecimalFormat's default. For example, 3 × 12.5 gives "37.50" and 0.5 gives "0.50".
        DecimalFormat df = new DecimalFormat("######0.00"); 
        // Each value goes through Double.valueOf, so a count string that is not a number throws
        // NumberFormatException here. new BigDecimal(double) keeps the exact binary value of each
        // double.
        BigDecimal count =  new BigDecimal(Double.valueOf(order.getIntCount()));
        BigDecimal price =  new BigDecimal(Double.valueOf(order.getPrice()));
        // The product goes back to a double before formatting. For example, count "2" and price
        // 19.9 multiply to about 39.8, which shows as "39.80".
        holder.priceView.setText(""+df.format(count.multiply(price).doubleValue()));
        return convertView;
    }
}
