/*
 * List adapter for one day's breakfast products. The constructor sorts the given list in place by
 * shop name, records each shop's first position so a shop header appears only above that shop's
 * first product, and copies positive product sizes into selectedSizes keyed by position. Counter
 * buttons get click listeners that update both the product and selectedSizes and consult the
 * guard, and row clicks go to the listener. When the adapter is not editable, counters and the
 * sold-out label are hidden.
 */
package com.selranix.tini_live.activity.breakfast.adapter;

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

public class BreakfastProductAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<SiteProductInfo> products;
    /**
     * Maps each shop name to its first position after sorting; it is filled in the constructor and
     * is not rebuilt by updateProducts.
     */
    private Map<String, Integer> shopFirstIndex = new HashMap<>();
    /**
     * Maps position to chosen quantity for products with a size above 0; getView reads it to set
     * counters, and the increase and decrease listeners write it.
     */
    Map<Integer, Integer> selectedSizes = new HashMap<>();

    /**
     * Asked before each increase, and told after each decrease, about a quantity change.
     */
    QuantityChangeGuard changeGuard;
    /**
     * Receives row clicks along with the editable flag.
     */
    QuantityChangeListener clickListener;

    /**
     * When false, rows hide the counter and the sold-out label, and no counter listeners are
     * attached.
     */
    boolean editable;

    public BreakfastProductAdapter(Context context, List<SiteProductInfo> products,
                                   QuantityChangeGuard changeGuard, QuantityChangeListener clickListener,
                                   boolean editable) {
        this.context = context;
        // Sorts the caller's list in place, so a caller that keeps the list sees the new order;
        // Collections.sort is stable, so products within one shop keep their relative order.
        Collections.sort(products, new ShopNameComparator(this));
        this.products = products;
        this.inflater = LayoutInflater.from(context);
        this.changeGuard = changeGuard;
        this.clickListener = clickListener;
        this.editable = editable;
        // 创建<店，店第一个位置>索引
        indexByShop(products);

        // Built after sorting, so the keys are positions in the sorted list.
        this.selectedSizes = new HashMap<>();
        for (int i = 0; i < this.products.size(); i++) {
            if (products.get(i).getSize() > 0) {
                this.selectedSizes.put(i, products.get(i).getSize());
            }
        }
    }

    /**
     * Keeps only the first index per shop: for sorted shops A, A, B the map holds A at 0 and B at
     * 2.
     */
    private void indexByShop(List<SiteProductInfo> products) {
        for (int i = 0; i < products.size(); i++) {
            if (!shopFirstIndex.containsKey(products.get(i).getShopName())) {
                shopFirstIndex.put(products.get(i).getShopName(), i);
            }
        }
    }

    /**
     * Replaces the list and rebuilds selectedSizes, but neither sorts nor reindexes shops, so
     * headers stay right only if the new list keeps the same shop first positions.
     */
    public void updateProducts(List<SiteProductInfo> products) {
        this.products = products;

        this.selectedSizes = new HashMap<>();
        for (int i = 0; i < this.products.size(); i++) {
            if (products.get(i).getSize() > 0) {
                this.selectedSizes.put(i, products.get(i).getSize());
            }
        }
        notifyDataSetChanged();
    }

    public boolean isEditable() {
        return editable;
    }

    @Override
    public int getCount() {
        return products.size();
    }

    @Override
    public Object getItem(int i) {
        return products.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        ProductViewHolder holder;
        if (convertView == null) {
            holder = new ProductViewHolder(this);
            convertView = inflater.inflate(R.layout.listitem_breakfast, null);
            holder.iconView = (ImageView) convertView.findViewById(R.id.miv_icon);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            holder.priceView = (TextView) convertView.findViewById(R.id.tv_price);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
            holder.activeLabelView = (ImageView) convertView.findViewById(R.id.iv_active_label);
            holder.salesView = (TextView) convertView.findViewById(R.id.tv_sales_number);
            holder.zanView = (TextView) convertView.findViewById(R.id.tv_zan_number);
            holder.originalPriceView = (TextView) convertView.findViewById(R.id.tv_original_price);
            holder.originalPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG |
                    Paint.ANTI_ALIAS_FLAG);
            holder.stateView = (TextView) convertView.findViewById(R.id.tv_product_state);
            holder.counterView = (AddOrSubtractView) convertView.findViewById(R.id.addOrSubtractView);
            convertView.setTag(holder);
        } else {
            holder = (ProductViewHolder) convertView.getTag();
        }
        SiteProductInfo product = products.get(i);
        // Shows the header only on the row at the shop's first position; rows are grouped by shop
        // after the sort.
        if (shopFirstIndex.get(product.getShopName()) == i) {
            holder.titleView.setVisibility(View.VISIBLE);
            holder.titleView.setText(product.getShopName());
        } else {
            holder.titleView.setVisibility(View.GONE);
        }
        // A recycled row is reset to 0 when no quantity is recorded, so its counter never shows
        // another row's count.
        if (selectedSizes.get(i) != null) {
            holder.counterView.setCount(selectedSizes.get(i));
        } else {
            holder.counterView.setCount(0);
        }

        // A non-empty activity id means a promotion: the row shows the active price plus the sales
        // price with a strike-through.
        if (product.getCActivitiesId() != null && !product.getCActivitiesId().equals("")) {
            holder.activeLabelView.setVisibility(View.VISIBLE);
            holder.originalPriceView.setVisibility(View.VISIBLE);
            holder.priceView.setText("￥" + product.getActivePrice() + "元/份");
            holder.originalPriceView.setText("￥" + product.getSalesPrice() + "元/份");
        } else {
            holder.activeLabelView.setVisibility(View.GONE);
            holder.originalPriceView.setVisibility(View.GONE);
            holder.priceView.setText("￥" + product.getSalesPrice() + "元/份");
        }

        // intValue truncates, so any inventory below 1 (for example 0.5) counts as sold out: the
        // label is shown and the counter hidden.
        if (new BigDecimal(product.getInventory()).intValue() == 0) {
            holder.stateView.setVisibility(View.VISIBLE);
            holder.counterView.setVisibility(View.GONE);
        } else {
            holder.stateView.setVisibility(View.GONE);
            holder.counterView.setVisibility(View.VISIBLE);
        }

        if (!editable) {
            holder.stateView.setVisibility(View.GONE);
            holder.counterView.setVisibility(View.GONE);
        } else {
            final AddOrSubtractView counter = holder.counterView;
            // Fresh listeners capture this row's product and position, replacing those left by a
            // recycled view.
            holder.counterView.setOnAddClickListener(new IncreaseClickListener(this, product, counter, i));
            holder.counterView.setOnSubtractClickListener(new DecreaseClickListener(this, product, counter, i));
        }
        holder.salesView.setText("供应量" + product.getInventory() + "  月售" + product.getMonth());
        holder.zanView.setText(product.getZan());
        holder.nameView.setText(product.getProductName());
        ImageLoader.getInstance(context).display(product.getProductImgUrl(), holder.iconView);

        // The whole row reports clicks with this product.
        convertView.setOnClickListener(new ProductClickListener(this, product));
        return convertView;
    }


}
