/*
 * Groups the selected cart lines of one shop, keyed by ShopId and ShopName, with three
 * CashVoucherInfo values for that shop's available coupons, available gift packs and gift packs
 * that can be opened. Unlike ProductsCartInfo it does not implement Serializable.
 */
package com.selranix.tini_live.entity.buyThings;

import java.util.List;

/**
 * 类描述：按店铺显示的选中商品清单
 */
public class ShopCartsVo {
    private int ShopId;
    private String ShopName;
    private CashVoucherInfo availableCoupons;
    private CashVoucherInfo availableGiftPacks;
    private CashVoucherInfo canOpenGiftPacks;

    /**
     * Has no access modifier, so code in the same package can read or replace it directly as well
     * as through the accessors; it is null until set.
     */
    List<ProductsCartInfo> productsCartInfoList;

    public CashVoucherInfo getAvailableCoupons() {
        return availableCoupons;
    }

    public CashVoucherInfo getAvailableGiftPacks() {
        return availableGiftPacks;
    }

    public CashVoucherInfo getCanOpenGiftPacks() {
        return canOpenGiftPacks;
    }

    /**
     * Returns the stored list itself, so adding or removing lines through it changes this shop's
     * group.
     */
    public List<ProductsCartInfo> getProductsCartInfoList() {
        return productsCartInfoList;
    }

    public int getShopId() {
        return ShopId;
    }

    public String getShopName() {
        return ShopName;
    }

    public void setAvailableCoupons(CashVoucherInfo availableCoupons) {
        this.availableCoupons = availableCoupons;
    }

    public void setAvailableGiftPacks(CashVoucherInfo availableGiftPacks) {
        this.availableGiftPacks = availableGiftPacks;
    }

    public void setCanOpenGiftPacks(CashVoucherInfo canOpenGiftPacks) {
        this.canOpenGiftPacks = canOpenGiftPacks;
    }

    public void setProductsCartInfoList(List<ProductsCartInfo> productsCartInfoList) {
        this.productsCartInfoList = productsCartInfoList;
    }

    public void setShopId(int shopId) {
        ShopId = shopId;
    }

    public void setShopName(String shopName) {
        ShopName = shopName;
    }
}
