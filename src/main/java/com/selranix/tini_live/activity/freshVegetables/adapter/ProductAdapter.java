/*
 * Lists vegetable products grouped by shop. Each row has an image, a name, the price or the
 * activity price with the struck-through original price, a stock count and a quantity stepper. The
 * constructor sorts the given list by shop name and records where each shop first appears, and
 * getView shows the shop title only on that first row. Stepper and row taps reach a
 * SelectionListener through IncreaseClickListener, DecreaseClickListener and ItemClickListener,
 * which write the quantity straight into the product objects.
 */
package com.selranix.tini_live.activity.freshVegetables.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selranix.tini_live.R;
import com.selranix.tini_live.entity.SiteProductInfo;
import com.selranix.tini_live.util.ImageLoader;
import com.selranix.tini_live.views.AddOrSubtractView;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductAdapter extends BaseAdapter {
    private Context context;
    private List<SiteProductInfo> products;
    private LayoutInflater inflater;
    /**
     * Maps each shop name to the position of its first row; a row shows the shop header only when
     * its position equals this value.
     */
    private Map<String, Integer> shopFirstIndex = new HashMap<>();
    SelectionListener listener;

    public ProductAdapter(Context context, List<SiteProductInfo> products, SelectionListener listener) {
        this.context = context;
        // Sorts the caller's list in place; Collections.sort is stable, so the products of one
        // shop keep their received order.
        Collections.sort(products, new ShopNameComparator(this));
        this.products = products;
        inflater = LayoutInflater.from(context);
        this.listener = listener;
        indexShops(products);
    }

    private void indexShops(List<SiteProductInfo> products) {
        for (int i = 0; i < products.size(); i++) {
            // Stores only the first occurrence, so calling this again on a grown list keeps the
            // existing entries.
            if (!shopFirstIndex.containsKey(products.get(i).getShopName()))
                shopFirstIndex.put(products.get(i).getShopName(), i);
        }
    }

    public List<SiteProductInfo> getProducts() {
        return products;
    }

    /**
     * Unlike the constructor, this does not sort, so the headers come out right only if the new
     * list is already grouped by shop.
     */
    public void setProducts(List<SiteProductInfo> products) {
        this.products = products;
        shopFirstIndex.clear();
        indexShops(products);
        notifyDataSetChanged();
    }

    /**
     * Appends without re-sorting. For example, [A,A,B] gives {A:0,B:2}; appending [A,C] keeps A at
     * 0 and adds C at 4, so the new A row at position 3 shows no header.
     */
    public void appendProducts(List<SiteProductInfo> products) {
        this.products.addAll(products);
        indexShops(this.products);
        notifyDataSetChanged();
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
        ProductViewHolder holder;
        if (convertView == null) {
            holder = new ProductViewHolder(this);
            convertView = inflater.inflate(R.layout.listitem_vegetables, null);
            holder.icon = (ImageView) convertView.findViewById(R.id.miv_icon);
            holder.name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.price = (TextView) convertView.findViewById(R.id.tv_price);
            holder.title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.supplyNumber = (TextView) convertView.findViewById(R.id.tv_supply_number);
            holder.quantityView = (AddOrSubtractView) convertView.findViewById(R.id.addOrSubtractView);
            holder.originalPrice = (TextView) convertView.findViewById(R.id.tv_original_price);
            // Set once per inflated row, so the strike-through stays when the row is recycled.
            holder.originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            holder.state = (TextView) convertView.findViewById(R.id.tv_product_state);
            holder.activeLabel = (ImageView) convertView.findViewById(R.id.iv_active_label);
            convertView.setTag(holder);
        } else {
            holder = (ProductViewHolder) convertView.getTag();
        }
        final SiteProductInfo product = products.get(position);
        // Sizes that are zero or negative are shown as 0.
        if (product.getSize() > 0)
            holder.quantityView.setCount(product.getSize());
        else
            holder.quantityView.setCount(0);
        // Every listed product's shop is in the map, because indexing covers the whole list.
        if (shopFirstIndex.get(product.getShopName()) == position) {
            holder.title.setVisibility(View.VISIBLE);
            holder.title.setText(product.getShopName());
        } else {
            holder.title.setVisibility(View.GONE);
        }
        // Inventory is truncated to an integer, so 0.5, for example, counts as sold out, and the
        // sold-out label then replaces the stepper.
        if (new BigDecimal(product.getInventory()).intValue() == 0) {
            holder.state.setVisibility(View.VISIBLE);
            holder.quantityView.setVisibility(View.GONE);
        } else {
            holder.state.setVisibility(View.GONE);
            holder.quantityView.setVisibility(View.VISIBLE);
        }
        final AddOrSubtractView quantityView = holder.quantityView;
        // Listeners are rebuilt on each bind, so a recycled row acts on its current product.
        holder.quantityView.setOnAddClickListener(new IncreaseClickListener(this, product, quantityView));
        holder.quantityView.setOnSubtractClickListener(new DecreaseClickListener(this, product, quantityView));
        holder.supplyNumber.setText(product.getInventory() + "");
        holder.name.setText(product.getProductName());
        // A null or empty activity id shows only the sales price; otherwise the activity label and
        // the struck-through sales price appear beside the activity price.
        if (product.getCActivitiesId() == null || product.getCActivitiesId().equals("")) {
            holder.activeLabel.setVisibility(View.GONE);
            holder.originalPrice.setVisibility(View.GONE);
            holder.price.setText(product.getSalesPrice() + "");
        } else {
            holder.activeLabel.setVisibility(View.VISIBLE);
            holder.originalPrice.setVisibility(View.VISIBLE);
            holder.price.setText(product.getActivePrice() + "");
            holder.originalPrice.setText(product.getSalesPrice() + "");
        }
        com.nostra13.universalimageloader.core.imageaware.ImageViewAware imageAware = new com.nostra13.universalimageloader.core.imageaware.ImageViewAware(holder.icon,
                false);
        ImageLoader.getInstance(context).display(product.getProductImgUrl(), imageAware);
        convertView.setOnClickListener(new ItemClickListener(this, product));
        return convertView;
    }
}
