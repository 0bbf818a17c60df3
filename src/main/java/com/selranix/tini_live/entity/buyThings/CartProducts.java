/*
 * Groups the cart entries of one shop under that shop's id. The shop id is an int here, while
 * other shop-related classes in this package keep it as text, and this class is not Serializable.
 */
package com.selranix.tini_live.entity.buyThings;

import java.util.List;

/**
 * Description :购物车商品类-分店铺
 */
public class CartProducts {
    private int shopId;
    private List<ProductsCartInfo> productsList;

    public List<ProductsCartInfo> getProductsList() {
        return productsList;
    }

    public int getShopId() {
        return shopId;
    }

    public void setProductsList(List<ProductsCartInfo> productsList) {
        this.productsList = productsList;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }
}
