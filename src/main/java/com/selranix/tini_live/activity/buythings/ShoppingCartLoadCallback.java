/*
 * Loads the shopping cart and groups its items by shop for the cart list, with the progress bar
 * shown for the length of the call. A non-empty reply becomes one ShopCartsVo per shop id, handed
 * to a new ShoppingCartAdp. An empty reply, or the specific empty-cart failure message, swaps in
 * the no-product layout. The result key is kept as the settlement button's tag and is also given
 * to the adapter.
 */
package com.selranix.tini_live.activity.buythings;

import android.view.View;

import com.selranix.tini_live.activity.buythings.adapter.ShoppingCartAdp;
import com.selranix.tini_live.entity.buyThings.ProductsCartInfo;
import com.selranix.tini_live.entity.buyThings.ShopCartsVo;
import com.selranix.tini_live.api.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

class ShoppingCartLoadCallback extends ResultCallback<List<ProductsCartInfo>> {

    final ShoppingCartAct activity;

    ShoppingCartLoadCallback(ShoppingCartAct act) {
        activity = act;
    }

    @Override
    public void onStart() {
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFinish() {
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(String message) {
        // Only this exact server message switches to the empty layout. Any other failure leaves
        // the screen as it was and shows nothing.
        if (message.equals("目前购物车信息库数据暂无")) {
            activity.haveProductLayout.setVisibility(View.GONE);
            activity.noProductLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSuccess(String jsonString, String wsResultKey, List<ProductsCartInfo> objs) {
        // The tag is set before the emptiness check, so even an empty reply updates it.
        activity.settlementButton.setTag(wsResultKey);
        if (objs != null && objs.size() > 0) {
            activity.haveProductLayout.setVisibility(View.VISIBLE);
            activity.noProductLayout.setVisibility(View.GONE);
            activity.cartItems = objs;
            List<ShopCartsVo> carts = new ArrayList<ShopCartsVo>();
            Map<Integer, ShopCartsVo> cartsMap = new HashMap<Integer, ShopCartsVo>();

            // Group the cart items by shop
            for (int index = 0; index < activity.cartItems.size(); index++) {
                int shopId = activity.cartItems.get(index).getShopId();
                String shopName = activity.cartItems.get(index).getShopName();
                // Example: items A (shop 3), B (shop 5) and C (shop 3) form two groups, shop 3
                // holding A then C and shop 5 holding B. Items keep their reply order within a
                // shop.
                ShopCartsVo cart = cartsMap.get(shopId);

                if (cart == null) {
                    ShopCartsVo shopCartsVo = new ShopCartsVo();
                    shopCartsVo.setShopId(shopId);
                    shopCartsVo.setShopName(shopName);

                    List<ProductsCartInfo> products = new ArrayList<ProductsCartInfo>();
                    products.add(activity.cartItems.get(index));
                    shopCartsVo.setProductsCartInfoList(products);
                    cartsMap.put(shopId, shopCartsVo);
                } else {
                    List<ProductsCartInfo> products = cart.getProductsCartInfoList();
                    products.add(activity.cartItems.get(index));
                }
            }

            // Shops come out in HashMap iteration order, which need not match the order they
            // appear in the reply.
            Set<Entry<Integer, ShopCartsVo>> set = cartsMap.entrySet();
            Iterator<Entry<Integer, ShopCartsVo>> itera = set.iterator();

            while (itera.hasNext()) {
                Entry<Integer, ShopCartsVo> shopCartsVo = itera.next();
                carts.add(shopCartsVo.getValue());
            }

            activity.cartAdapter = new ShoppingCartAdp(activity, activity.cartListView, carts, wsResultKey, activity,
                    activity);
            activity.cartListView.setAdapter(activity.cartAdapter);
        } else {
            activity.haveProductLayout.setVisibility(View.GONE);
            activity.noProductLayout.setVisibility(View.VISIBLE);
        }
    }
}
