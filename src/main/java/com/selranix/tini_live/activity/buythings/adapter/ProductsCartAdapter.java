/*
 * Lists the products of one shop in the shopping cart and wires each row's buttons to small
 * listener classes. Selection, counts and products are held in maps keyed by product key id; the
 * caller passes them in and they are also handed to CartListener. The listeners change these maps
 * and report through CartListener. Count, spec and delete requests go through SalesApi with the
 * adapter's activity as context.
 */
package com.selranix.tini_live.activity.buythings.adapter;

import android.graphics.Paint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;
import com.selranix.tini_live.api.SalesApi;
import com.selranix.tini_live.entity.buyThings.CartProducts;
import com.selranix.tini_live.entity.buyThings.ProductsCartInfo;
import com.selranix.tini_live.util.ImageLoader;
import com.selranix.tini_live.views.NoScrollListView;

import java.util.HashMap;

/**
 * @explain
 *          店铺商品数据适配器
 */
public class ProductsCartAdapter extends BaseAdapter
{
    private final String logTag = "ProductsCartAdp";

    BaseActivity activity;
    private LayoutInflater inflater;
    public CartProducts cartProducts;
    private NoScrollListView listView;
    /**
     * Static, so each new adapter overwrites it for all instances; SpecLoadCallback reads it from
     * here for the spec dialog.
     */
    static String imageBaseUrl = null;
    public HashMap<Integer, Boolean> selectedMap;// 勾选
    /**
     * Handed back to CartListener in the selection and deletion callbacks.
     */
    View selectAllView;
    CartListener listener;
    /**
     * Maps a product key id to its quantity; CountClickListener updates it before sending its
     * server request.
     */
    public HashMap<Integer, Integer> countMap;
    /**
     * Maps a product key id to its product; this class does not write it and only passes it on to
     * CartListener.
     */
    public HashMap<Integer, ProductsCartInfo> productMap;

    public ProductsCartAdapter(BaseActivity activity,
            NoScrollListView listView, CartProducts products, String imageBaseUrl,
            View selectAllView, HashMap<Integer, Boolean> selectedMap,
            HashMap<Integer, Integer> countMap, HashMap<Integer, ProductsCartInfo> productMap,CartListener listener)
    {
        this.activity = activity;
        this.cartProducts = products;
        this.listView = listView;
        this.inflater = LayoutInflater.from(activity);
        ProductsCartAdapter.imageBaseUrl = imageBaseUrl;
        this.selectAllView = selectAllView;
        this.listener = listener;
        this.selectedMap = selectedMap;
        this.countMap = countMap;
        this.productMap = productMap;
    }

    /**
     * Requests the product's size options by product id. SpecLoadCallback shows progress during
     * the call and opens the attribute dialog with the result and this row's spec TextView.
     */
    public void loadSpecs(ProductsCartInfo product,final TextView priceView)
    {
        HashMap<String, Object> map = new HashMap<>();
        map.put("intPid", String.valueOf(product.getProductId()));
        SalesApi.getProductSize(activity, map,
                new SpecLoadCallback(this,product,priceView));
    }

    /**
     * Sets every product of this shop to the given state in selectedMap. It then clears the list's
     * views and sets this adapter again, so every row redraws from the map and no row view is
     * changed directly.
     */
    public void setAllSelected(boolean bool)
    {
        for (int k = 0; k < cartProducts.getProductsList().size(); k++)
        {
            if (bool)
            {
                Log.i(logTag, "店铺商品全选：true");

                selectedMap.put(
                        ((ProductsCartInfo) cartProducts.getProductsList().get(k))
                                .getKeyId(), true);
            } else
            {
                Log.i(logTag, "店铺商品全选：false");
                selectedMap.put(
                        ((ProductsCartInfo) cartProducts.getProductsList().get(k))
                                .getKeyId(), false);
            }
        }
        listView.removeAllViews();
        listView.setAdapter(this);
    }

    @Override
    public int getCount()
    {
        return cartProducts.getProductsList().size();
    }

    @Override
    public Object getItem(int position)
    {
        return cartProducts.getProductsList().get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(final int position, View convertview, ViewGroup arg2)
    {
        ProductItemHolder holder = null;
        if (convertview == null)
        {
            holder = new ProductItemHolder(this);

            convertview = inflater
                    .inflate(R.layout.listitem_cart_products, null);

            holder.buyButton = (Button) convertview
                    .findViewById(R.id.cart_product_select_cbox);
            holder.productImage = (ImageView) convertview
                    .findViewById(R.id.cart_product_img);
            holder.nameText = (TextView) convertview
                    .findViewById(R.id.cart_productname_tv);
            holder.priceText = (TextView) convertview
                    .findViewById(R.id.cart_productdetails_tv);
            holder.countText = (TextView) convertview
                    .findViewById(R.id.cart_productprice_tv);
            holder.statusText = (TextView) convertview
                    .findViewById(R.id.cart_oldprice_tv);
            holder.descText = (TextView) convertview
                    .findViewById(R.id.cart_productnum_tv);
            holder.addButton = (Button) convertview
                    .findViewById(R.id.cart_productnum_subtract);

            holder.subtractButton = (Button) convertview
                    .findViewById(R.id.cart_productnum_add);
            holder.actionLayout = (LinearLayout) convertview
                    .findViewById(R.id.change_productdetail);
            holder.deleteButton = (Button) convertview
                    .findViewById(R.id.delete_cartproduct_btn);

            // Applied once per inflated row, and this view always shows the base price.
            holder.statusText.getPaint().setFlags(
                    Paint.STRIKE_THRU_TEXT_FLAG);

            convertview.setTag(holder);
        } else
        {
            holder = (ProductItemHolder) convertview.getTag();
        }

        ProductsCartInfo info = (ProductsCartInfo) cartProducts.getProductsList()
                .get(position);

        // selectedMap needs an entry for every product key id, because a missing key unboxes null
        // and throws.
        if(selectedMap.get(info.getKeyId())){
            Log.i(logTag,"店铺商品："+true);
            holder.buyButton.setSelected(true);
        }else{
            Log.i(logTag,"店铺商品："+false);
            holder.buyButton.setSelected(false);
        }

        holder.nameText.setText(info.getProductName());
        // This view shows the current price, while the struck-through view below it shows the base
        // price.
        holder.countText.setText("￥"+String.valueOf(info.getTPrice()));
        holder.statusText.setText("￥"+String.valueOf(info.getBasePrice()));

        // Products without a size value have the spec area hidden; a recycled row shows it again
        // for one with a size.
        if (info.getPSizeVaule() == null
                || info.getPSizeVaule().equals(""))
        {
            holder.actionLayout.setVisibility(View.GONE);
        } else
        {
            holder.actionLayout.setVisibility(View.VISIBLE);
            holder.priceText.setText(info.getPSizeVaule());
        }

        // The count is cast to int, so 2.0 shows as "2", the form CountClickListener parses.
        holder.descText.setText(String.valueOf((int) info.getTCount()));

        // Op "0" lowers the count and op "1" raises it, and both listeners share the row's count
        // TextView and key id. New listeners are set on every draw, so a recycled row acts on its
        // current product.
        holder.addButton.setOnClickListener(new CountClickListener(this,position,
                "0",holder.descText,info.getKeyId()));
        holder.subtractButton.setOnClickListener(new CountClickListener(this,position,
                "1",holder.descText,info.getKeyId()));

        holder.actionLayout.setOnClickListener(new SpecClickListener(this,holder.priceText,info));
        holder.buyButton.setOnClickListener(new ItemSelectListener(this));
        // ItemSelectListener reads the product from this tag, so it has to be set on each draw.
        holder.buyButton.setTag(info);//商品信息对应tag
        // The image URL is the static base URL joined with the product's image path.
        ImageLoader.getInstance(activity).display(imageBaseUrl+info.getImages(),
                holder.productImage);

        holder.deleteButton.setOnClickListener(new DeleteClickListener(this,info));
        return convertview;
    }

}
