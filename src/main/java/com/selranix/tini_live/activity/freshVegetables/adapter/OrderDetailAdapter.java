/*
 * Shows the products of an order as rows with name, price and a quantity stepper, and lets a
 * QuantityChangeListener approve every increase or decrease. getView inflates each row once and
 * keeps its views in an OrderDetailViewHolder tag. On every bind it resets the count and attaches
 * new stepper listeners for the row's current product, and those listeners write the new count
 * straight into the product object.
 */
package com.selranix.tini_live.activity.freshVegetables.adapter;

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
    /**
     * Held by reference, so quantity changes land in these same product objects.
     */
    private List<SiteProductInfo> items;
    private LayoutInflater inflater;
    QuantityChangeListener listener;

    public OrderDetailAdapter(Context context, List<SiteProductInfo> items, QuantityChangeListener listener) {
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.listener = listener;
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
        // The row position serves as the id, so an id follows the position, not the product.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderDetailViewHolder holder;
        if (convertView == null) {
            holder = new OrderDetailViewHolder(this);
            // Inflated without a parent, so the layout parameters of the row's root are not
            // applied.
            convertView = inflater.inflate(R.layout.listitem_breakfast_order_detail01, null);
            holder.productName = (TextView) convertView.findViewById(R.id.tv_product_name);
            holder.price = (TextView) convertView.findViewById(R.id.tv_price);
            holder.quantityView = (AddOrSubtractView) convertView.findViewById(R.id.addOrSubtractView);
            convertView.setTag(holder);
        } else {
            holder = (OrderDetailViewHolder) convertView.getTag();
        }
        final SiteProductInfo product = items.get(position);
        final AddOrSubtractView quantityView = holder.quantityView;
        // Listeners are replaced on every bind, because a recycled row may have shown another
        // product.
        holder.quantityView.setCount(product.getSize());
        holder.quantityView.setOnAddClickListener(new OrderDetailIncreaseListener(this, product, quantityView));
        holder.quantityView.setOnSubtractClickListener(new OrderDetailDecreaseListener(this, product, quantityView));
        holder.productName.setText(product.getProductName());
        // A null or empty activity id means the regular sales price applies; otherwise the
        // activity price is shown.
        if (product.getCActivitiesId() == null || product.getCActivitiesId().equals("")) {
            holder.price.setText(product.getSalesPrice() + "");
        } else {
            holder.price.setText(product.getActivePrice() + "");
        }
        return convertView;
    }
}
