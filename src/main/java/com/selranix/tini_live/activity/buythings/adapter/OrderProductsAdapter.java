/*
 * Supplies the rows of a ListView that lists the products of an order being confirmed, one row for
 * each ToBeOrderShopProductnfo in the list passed to the constructor. getView inflates
 * order_confirm_products_item only for a new row, keeps the row's views in a ProductListItemHolder
 * stored as the view tag, and on every call fills in the name, size info, unit money and count,
 * then hands the image URL to ImageLoader. The adapter keeps a reference to the caller's list
 * rather than a copy, so later changes to that list appear once the adapter is notified.
 */
package com.selranix.tini_live.activity.buythings.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selranix.tini_live.R;
import com.selranix.tini_live.entity.buyThings.ToBeOrderShopProductnfo;
import com.selranix.tini_live.util.ImageLoader;

import java.util.List;

public class OrderProductsAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<ToBeOrderShopProductnfo> products;
    private final String tag = "ProductsOrderAdp";
    /**
     * 构造函数，初始化上下文和商品数据
     */
    public OrderProductsAdapter(Context context, List<ToBeOrderShopProductnfo> products) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.products = products;
    }

    @Override
    public int getCount() {

        // The constructor needs a non-null list, since its size is read here directly.
        return products.size();
    }

    @Override
    public Object getItem(int i) {
        return products.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row id is the position, so ids do not stay with a product when the list changes.
        return i;
    }

    /**
     * 产品列表，显示子项图片和四个文本
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProductListItemHolder holder;
        // Only a new row is inflated and searched by id; a recycled convertView gets its holder
        // back from the tag set below.
        if(convertView==null){
            holder = new ProductListItemHolder(this);
            // Inflating with a null parent means the root's XML layout params are not applied to
            // the row.
            convertView = inflater.inflate(R.layout.order_confirm_products_item, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.order_productname_tv);
            holder.priceView=(TextView)convertView.findViewById(R.id.order_productdetails_tv);
            holder.salesView=(TextView)convertView.findViewById(R.id.order_productnum_tv);
            holder.oldPriceView=(TextView)convertView.findViewById(R.id.order_productprice_tv);
            holder.image = (ImageView) convertView.findViewById(R.id.order_product_img);
            convertView.setTag(holder);
        }else{
            holder = (ProductListItemHolder) convertView.getTag();
        }

        ToBeOrderShopProductnfo product=products.get(position);
        holder.nameView.setText(product.getStrProductName());
        // The view names do not match what they show: oldPriceView shows the unit money, salesView
        // the count and priceView the size info, so a unit money of 12.5 with a count of 3 appears
        // as "￥12.5" and "X3".
        holder.oldPriceView.setText("￥"+product.getDecUnitMoneys());
        holder.salesView.setText("X"+product.getIntCount());
        holder.priceView.setText(product.getStrSizeInfo());
        String url=product.getStrImgUrl();
        // This runs for recycled rows too, so the image view is pointed at the current product's
        // URL every time.
        ImageLoader.getInstance(context).display(url, holder.image);
        return convertView;
    }
}
