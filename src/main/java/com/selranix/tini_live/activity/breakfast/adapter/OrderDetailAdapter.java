/*
 * Adapter for the order confirmation list. Each row shows a product's name, its promotional price
 * when an activity id is set or else its sales price, and a counter initialised from the product's
 * size. Counter buttons get fresh order click listeners that consult the OrderQuantityListener
 * before changing a count, so quantities live on the product objects rather than in adapter state.
 */
package com.selranix.tini_live.activity.breakfast.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selranix.tini_live.R;
import com.selranix.tini_live.entity.SiteProductInfo;
import com.selranix.tini_live.views.AddOrSubtractView;

import java.util.List;

public class OrderDetailAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<SiteProductInfo> products;
    /**
     * Consulted by both counter listeners before a quantity changes; it is package-visible so they
     * can reach it.
     */
    OrderQuantityListener listener;

    public OrderDetailAdapter(Context context, List<SiteProductInfo> products,
                              OrderQuantityListener listener) {
        inflater = LayoutInflater.from(context);
        this.products = products;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return products.size();
    }

    @Override
    public Object getItem(int position) {
        return products.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderDetailViewHolder holder;
        if (convertView == null) {
            holder = new OrderDetailViewHolder(this);
            convertView = inflater.inflate(R.layout.listitem_breakfast_order_detail01, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_product_name);
            holder.priceView = (TextView) convertView.findViewById(R.id.tv_price);
            holder.counterView = (AddOrSubtractView) convertView.findViewById(R.id.addOrSubtractView);
            convertView.setTag(holder);
        } else {
            holder = (OrderDetailViewHolder) convertView.getTag();
        }
        SiteProductInfo product = products.get(position);
        holder.nameView.setText(product.getProductName());
        if (product.getCActivitiesId() != null && !product.getCActivitiesId().equals("")) {
            holder.priceView.setText("￥" + product.getActivePrice() + "元/份");
        } else {
            holder.priceView.setText("￥" + product.getSalesPrice() + "元/份");
        }

        // Reads the size straight from the product, which the click listeners update, so a redraw
        // shows the latest count.
        holder.counterView.setCount(product.getSize());

        // Listeners are rebound on every call, so a recycled row acts on its current product.
        final AddOrSubtractView counter = holder.counterView;
        holder.counterView.setOnAddClickListener(new OrderIncreaseClickListener(this, product, counter));
        holder.counterView.setOnSubtractClickListener(new OrderDecreaseClickListener(this, product, counter));
        return convertView;
    }
}
