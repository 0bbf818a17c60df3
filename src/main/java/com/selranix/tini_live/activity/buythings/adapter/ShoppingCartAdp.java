/*
 * Drives a shopping cart list where each row is one shop holding a nested product list backed by a
 * ProductsCartAdapter. Selection, quantity and product info are kept in maps keyed first by shop
 * id and then by product keyId. Alongside these are a per-shop all-selected flag and a count of
 * fully selected shops. Nested adapters report changes through the CartListener methods, which
 * update the maps and shopCarts and then call refreshPriceTotal to push the total and selected
 * products to TotalPriceListener. CartStateCallback hears when every shop becomes selected or the
 * cart empties, and setAllChecked selects or clears everything at once.
 */
package com.selranix.tini_live.activity.buythings.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;
import com.selranix.tini_live.entity.buyThings.CartProducts;
import com.selranix.tini_live.entity.buyThings.ProductsCartInfo;
import com.selranix.tini_live.entity.buyThings.ShopCartsVo;
import com.selranix.tini_live.views.NoScrollListView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map.Entry;

public class ShoppingCartAdp extends BaseAdapter implements CartListener {
    private final String tag = "ShoppingCartAdp";
    private BaseActivity activity;
    private String cartKey;
    private LayoutInflater inflater;
    private NoScrollListView listView;
    /**
     * Counts shops whose every product is selected. changeSelectedShopCount compares it with
     * shopCarts.size() to decide whether the whole cart is selected, so it must move in step with
     * shopSelected.
     */
    private int selectedShopCount = 0;
    CartStateCallback shopCallback;
    private TotalPriceListener priceCallback;
    private List<ShopCartsVo> shopCarts;
    HashMap<Integer, Boolean> shopSelected = new HashMap<Integer, Boolean>();   //店铺是否全选
    /**
     * Every shop and product present in productInfos needs a matching entry here, since
     * refreshPriceTotal unboxes these Booleans without null checks.
     */
    HashMap<Integer, HashMap<Integer, Boolean>> productSelected = new HashMap<Integer, HashMap<Integer, Boolean>>();   //商品是否选择
    HashMap<Integer, HashMap<Integer, Integer>> productCounts = new HashMap<Integer, HashMap<Integer, Integer>>();   //商品购买数量
    HashMap<Integer, HashMap<Integer, ProductsCartInfo>> productInfos = new HashMap<Integer, HashMap<Integer, ProductsCartInfo>>();   //商品信息
    /**
     * Rebuilt on each total recalculation and handed to the price listener as the same list
     * instance.
     */
    private List<ProductsCartInfo> selectedProducts = new ArrayList<ProductsCartInfo>();//选中的商品列表

    public ShoppingCartAdp(BaseActivity context, NoScrollListView listView, List<ShopCartsVo> shopCartsList, String keyId, CartStateCallback shopCallback, TotalPriceListener priceCallback) {
        this.shopCarts = shopCartsList;
        this.listView = listView;
        this.activity = context;
        this.cartKey = keyId;
        this.inflater = LayoutInflater.from(activity);
        this.shopCallback = shopCallback;
        this.priceCallback = priceCallback;
        //初始化商店和商品的全选、未选列表--所有商品都未选中
        for (int i = 0; i < shopCarts.size(); i++) {
            ShopCartsVo vo = shopCarts.get(i);
            shopSelected.put(vo.getShopId(), false);
            HashMap<Integer, Boolean> selected = new HashMap<Integer, Boolean>();
            HashMap<Integer, Integer> counts = new HashMap<Integer, Integer>();
            HashMap<Integer, ProductsCartInfo> infos = new HashMap<Integer, ProductsCartInfo>();
            for (int j = 0; j < vo.getProductsCartInfoList().size(); j++) {
                ProductsCartInfo info = vo.getProductsCartInfoList().get(j);
                selected.put(info.getKeyId(), false);
                // The count is cast to int for this map, whose value later overwrites the
                // product's own count when totals are computed.
                counts.put(info.getKeyId(), (int) info.getTCount());
                infos.put(info.getKeyId(), info);
            }
            productSelected.put(vo.getShopId(), selected);
            productCounts.put(vo.getShopId(), counts);
            productInfos.put(vo.getShopId(), infos);
        }
    }

    // 计算将要支付的总金额 改变后重新计算
    synchronized void refreshPriceTotal(HashMap<Integer, HashMap<Integer, Boolean>> productSelected,
                                                HashMap<Integer, HashMap<Integer, Integer>> productCounts,
                                                HashMap<Integer, HashMap<Integer, ProductsCartInfo>> productInfos) {
        // The walk follows productInfos rather than shopCarts, so a product counts toward the
        // total only while it still has an info entry.
        double price = 0;//最终价格
        Iterator<Entry<Integer, HashMap<Integer, ProductsCartInfo>>> shopIt = productInfos.entrySet().iterator();
        // Cleared before the walk so the list holds only the products selected in this pass.
        selectedProducts.clear();
        while (shopIt.hasNext()) {
            Entry<Integer, HashMap<Integer, ProductsCartInfo>> entryShop = shopIt.next();
            Integer shopId = entryShop.getKey();
            HashMap<Integer, ProductsCartInfo> shopProductInfos = (HashMap<Integer, ProductsCartInfo>) entryShop.getValue();
            Iterator<Entry<Integer, ProductsCartInfo>> proIt = shopProductInfos.entrySet().iterator();
            while (proIt.hasNext()) {
                Entry<Integer, ProductsCartInfo> entryPro = proIt.next();
                Integer proId = entryPro.getKey();
                ProductsCartInfo productsCartInfo = entryPro.getValue();
                // Only products flagged true add to the total; the current count is first copied
                // back into the product info passed to the listener.
                if (productSelected.get(shopId).get(proId)) {
                    //商品选中，主要流程
                    //复制一份最新的产品数量
                    productsCartInfo.setTCount(productCounts.get(shopId).get(proId));
                    // Each amount goes through BigDecimal built from Double.toString to avoid
                    // binary rounding. For example, price 19.9 and count 3 give exactly 59.7,
                    // which is added to the running total and turned back into a double.
                    BigDecimal priceItem = new BigDecimal(Double.toString(productsCartInfo.getTPrice()));
                    BigDecimal countItem = new BigDecimal(Double.toString(productCounts.get(shopId).get(proId)));
                    BigDecimal priceTotal = new BigDecimal(Double.toString(price));
                    price = priceTotal.add(priceItem.multiply(countItem)).doubleValue();//总价

                    Log.i(tag, "price:" + price);
                    selectedProducts.add(productsCartInfo);
                }
            }
        }
        // The listener receives the total and list even when nothing is selected, in which case
        // the total is 0.0.
        priceCallback.onTotalChanged(price, selectedProducts);
    }

    //选中店铺数量发生变化，返回是否全部选中
    public Boolean changeSelectedShopCount(Boolean isSelect) {
        // Each call moves the count by one regardless of the shop's prior state, so callers invoke
        // it only when a shop's state flips.
        if (isSelect) {
            selectedShopCount++;
        } else {
            selectedShopCount--;
        }
        // For example, with 3 shops and 2 fully selected, selecting another makes 3 and returns
        // true; deselecting any shop then returns false.
        if (selectedShopCount == shopCarts.size()) {
            return true;
        } else {
            return false;
        }
    }

    public void refreshList() {
        // Detaching all views and setting this adapter again rebuilds every row, so each row makes
        // a new nested product adapter from the current maps.
        listView.removeAllViews();
        listView.setAdapter(this);

    }

    @Override
    public void onProductChanged(View view, int productId, int shopId) {
        //删除指定商品
        for (int i = 0; i < shopCarts.size(); i++) {
            if (shopCarts.get(i).getShopId() == shopId) {
                // The inner loop runs backward so that removing index j does not skip the product
                // after it.
                for (int j = shopCarts.get(i).getProductsCartInfoList().size() - 1; j >= 0; j--) {
                    if (shopCarts.get(i).getProductsCartInfoList().get(j).getKeyId() == productId) {
                        // productCounts keeps its entry, but refreshPriceTotal walks productInfos,
                        // so the removed product no longer adds to the total.
                        productSelected.get(shopId).remove(productId);
                        productInfos.get(shopId).remove(productId);
                        shopCarts.get(i).getProductsCartInfoList().remove(j);
                    }
                    if (shopCarts.get(i).getProductsCartInfoList().size() <= 0) {
                        shopCarts.remove(i);
                    }
                }
            }
        }
        // The shop's flag is recomputed from its remaining products; shopId must still have a
        // selection map here. With no products left, no false entry is found and the flag becomes
        // true.
        Iterator<Entry<Integer, Boolean>> shopIt = productSelected.get(shopId).entrySet().iterator();
        Boolean selected = true;
        while (shopIt.hasNext()) {
            Entry<Integer, Boolean> entryShop = shopIt.next();
            if (entryShop.getValue()) {
                Log.i(tag, shopId + String.valueOf(true));
            } else {
                selected = false;
                break;
            }
        }
        shopSelected.put(shopId, selected);
        // An empty cart goes to the callback instead of being redrawn.
        if (shopCarts.size() > 0) {
            refreshList();
        } else {
            shopCallback.onCartEmpty();
        }
        // The total is recomputed in both branches so the price reflects the removal.
        refreshPriceTotal(productSelected, productCounts, productInfos);
    }

    @Override
    public void onSelectionChanged(View view, HashMap<Integer, Boolean> productSelected, HashMap<Integer, Integer> productCounts, HashMap<Integer, ProductsCartInfo> productInfos, int shopId) {
        // These maps belong to one shop and come from its nested adapter. all stays true only if
        // every product flag is true, which also holds for an empty map.
        Iterator<Entry<Integer, Boolean>> productIt = productSelected.entrySet().iterator();
        Boolean all = true;
        while (productIt.hasNext()) {
            Entry<Integer, Boolean> entryShop = productIt.next();
            if (!entryShop.getValue()) {
                all = false;
                break;
            }
        }
        Button shopSelect = (Button) view.findViewById(R.id.cart_shop_select_cbox);
        // The button still shows the shop's old state here, so the selected-shop count changes
        // only on a flip, either from selected to not all or from unselected to all. For example,
        // unchecking one product in a fully checked shop decrements the count and reports false.
        if (shopSelect.isSelected()) {
            Log.i(tag, "adp商铺：true");
            if (!all) {
                Log.i(tag, "商品全选：false");
                shopCallback.setAllSelected(changeSelectedShopCount(false));
            }
        } else {
            Log.i(tag, "adp商铺：false");
            if (all) {
                Log.i(tag, "商品全选：true");
                shopCallback.setAllSelected(changeSelectedShopCount(true));
            }
        }
        // The maps passed in replace this shop's stored entries before the total is recomputed
        // from all shops.
        shopSelect.setSelected(all);
        this.shopSelected.put(shopId, all);
        this.productSelected.put(shopId, productSelected);
        this.productCounts.put(shopId, productCounts);
        this.productInfos.put(shopId, productInfos);
        refreshPriceTotal(this.productSelected, this.productCounts, this.productInfos);
    }

    public void setAllChecked(String allChecked) {
        double price = 0;//最终价格
        // allChecked is the text "true" or "false"; any other value changes no selection but still
        // rebuilds the list.
        if (allChecked.equals(String.valueOf(false))) {
            for (int i = 0; i < shopCarts.size(); i++) {
                ShopCartsVo vo = shopCarts.get(i);
                shopSelected.put(vo.getShopId(), false);
                selectedProducts.clear();
                for (int j = 0; j < vo.getProductsCartInfoList().size(); j++) {
                    productSelected.get(vo.getShopId()).put(vo.getProductsCartInfoList().get(j).getKeyId(), false);
                }
            }
            selectedShopCount = 0;
            // Clearing reports a zero total with the emptied list; CartStateCallback is not called
            // in this branch.
            priceCallback.onTotalChanged(0, selectedProducts);
            Log.i("price", "0");
        } else if (allChecked.equals(String.valueOf(true))) {
            selectedProducts.clear();
            for (int i = 0; i < shopCarts.size(); i++) {
                ShopCartsVo vo = shopCarts.get(i);
                shopSelected.put(vo.getShopId(), true);
                for (int j = 0; j < vo.getProductsCartInfoList().size(); j++) {
                    ProductsCartInfo info = vo.getProductsCartInfoList().get(j);
                    selectedProducts.add(info);
                    BigDecimal priceItem = new BigDecimal(Double.toString(info.getTPrice()));
                    // Unlike refreshPriceTotal, this total uses each product's own TCount, not the
                    // productCounts map.
                    BigDecimal countItem = new BigDecimal(Double.toString(info.getTCount()));
                    BigDecimal priceTotal = new BigDecimal(Double.toString(price));
                    price = priceTotal.add(priceItem.multiply(countItem)).doubleValue();//总价

                    Log.i(tag, "price:" + price);
                    productSelected.get(vo.getShopId()).put(vo.getProductsCartInfoList().get(j).getKeyId(), true);
                }
            }
            // Every shop now counts as fully selected, so later per-shop deselection decrements
            // from the full number.
            selectedShopCount = shopCarts.size();
            priceCallback.onTotalChanged(price, selectedProducts);
            shopCallback.setAllSelected(true);
        }
        // The list is rebuilt so each shop button and nested product list rereads the updated
        // flags.
        listView.removeAllViews();
        listView.setAdapter(this);
    }

    @Override
    public void onCountChanged(HashMap<Integer, Integer> productCounts, int shopId) {
        // Each incoming count is copied into the matching product in shopCarts, so rows rebuilt
        // later show the new quantity.
        Iterator<Entry<Integer, Integer>> shopIt = productCounts.entrySet().iterator();
        while (shopIt.hasNext()) {

            Entry<Integer, Integer> entryShop = shopIt.next();
            //商品ID
            Integer proId = entryShop.getKey();
            for (int i = 0; i < shopCarts.size(); i++) {
                if (shopCarts.get(i).getShopId() == shopId) {
                    for (int j = 0; j < shopCarts.get(i).getProductsCartInfoList().size(); j++) {
                        if (shopCarts.get(i).getProductsCartInfoList().get(j).getKeyId() == proId) {
                            shopCarts.get(i).getProductsCartInfoList().get(j).setTCount(productCounts.get(proId));
                            Log.i(tag, "数量：" + String.valueOf(productCounts.get(proId)));
                        }
                    }
                }
            }
        }
        // The shop's whole count map is replaced by the incoming one before totals are recomputed.
        this.productCounts.put(shopId, productCounts);
        refreshPriceTotal(productSelected, this.productCounts, productInfos);
    }

    @Override
    public int getCount() {
        return shopCarts.size();
    }

    @Override
    public Object getItem(int position) {
        return shopCarts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so they shift when a shop is removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ShopCartViewHolder holder;
        final View rowView;
        // The row is inflated with a null parent; its view lookups happen once per new row and are
        // cached in the tag.
        if (convertView == null) {
            holder = new ShopCartViewHolder(this);
            rowView = inflater.inflate(R.layout.listitem_shop_cart, null);
            holder.selectButton = (Button) rowView.findViewById(R.id.cart_shop_select_cbox); //店铺选择按钮
            holder.nameView = (TextView) rowView.findViewById(R.id.cart_shopname_tv); //店铺名称
            holder.deleteView = (ImageView) rowView.findViewById(R.id.cart_products_delete_img); //店铺删除
            holder.productList = (NoScrollListView) rowView.findViewById(R.id.cart_products_lv); //购物车商品列表
            rowView.setTag(holder);
        } else {
            rowView = convertView;
            holder = (ShopCartViewHolder) rowView.getTag();
        }
        ShopCartsVo vo = shopCarts.get(position);
        holder.nameView.setText(vo.getShopName());
        List<ProductsCartInfo> productsCartInfoList = vo.getProductsCartInfoList();
        CartProducts products = new CartProducts();
        products.setShopId(vo.getShopId());
        products.setProductsList(productsCartInfoList);
        // A fresh CartProducts and ProductsCartAdapter are built on every bind. The adapter gets
        // this shop's entries from the three maps, the row view and this adapter as the
        // CartListener that receives its changes.
        ProductsCartAdapter adapter = new ProductsCartAdapter(activity, holder.productList, products, cartKey, rowView, productSelected.get(products.getShopId()), productCounts.get(products.getShopId()), productInfos.get(products.getShopId()), this);
        holder.productList.setAdapter(adapter);

        // shopSelected must contain this shop id, since the Boolean is unboxed.
        if (shopSelected.get(vo.getShopId())) {
            Log.i(tag, "ShopItemState：true");
            holder.selectButton.setSelected(true);
        } else {
            Log.i(tag, "ShopItemState：false");
            holder.selectButton.setSelected(false);
        }
        // A new listener is attached on each bind, replacing whatever a recycled row carried.
        holder.selectButton.setOnClickListener(new ShopSelectListener(this));
        // The nested adapter goes in the default tag and the shop id in the R.id.tag_first slot;
        // the keyed slot keeps the second setTag from overwriting the first.
        holder.selectButton.setTag(adapter);
        holder.selectButton.setTag(R.id.tag_first, vo.getShopId());
        return rowView;
    }


}
