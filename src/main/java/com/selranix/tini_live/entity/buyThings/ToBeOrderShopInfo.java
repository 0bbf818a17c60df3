/*
 * Describes one shop's block on the settlement page: name, URL, logo, free-delivery flag and note,
 * shop id, the ToBeOrderShopProductnfo lines bought from it, price totals with and without
 * delivery, two count strings and three CashVoucherInfo voucher groups. Every value is passed
 * through unchanged; no total is derived from the product list, so a displayed sum reflects only
 * what the source set.
 */
package com.selranix.tini_live.entity.buyThings;

import java.util.List;

/**
 * 类描述：店铺优惠信息
 */
//用于显示第一个列表的商品信息
public class ToBeOrderShopInfo {

    /**
     * 店铺名
     */
    private String strShopName;
    /**
     * 店铺url
     */
    private String strShopUrl;
    /**
     * 店铺logo url
     */
    private String strShopLogo;
    /**
     * 是否免运费
     */
    private String IfLogistics;
    /**
     * 免运费说明
     */
    private String strPaySend;
    /**
     * 店铺id
     */
    private String intShopId;
    /**
     * 商品清单
     */
    private List<ToBeOrderShopProductnfo> ProductList;
    /**
     * 不包含运费的金额
     */
    private String decNoWuLiuPrice;
    /**
     * 带运费的总价
     */
    private String strTotalPrice;
    /**
     * Kept as strings like the other numeric values here; parse them before using them as numbers.
     */
    private String intTCount;
    private String intCouponCount;

    /**
     * The same three voucher groups that ShopCartsVo carries per shop; each is null until its
     * setter is called.
     */
    private CashVoucherInfo availableCoupons;
    private CashVoucherInfo availableGiftPacks;
    private CashVoucherInfo canOpenGiftPacks;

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
     * Returned as a string; with strTotalPrice also a string, the delivery fee has to be found by
     * parsing both and subtracting, so "105.00" minus "100.00" gives 5.00.
     */
    public String getDecNoWuLiuPrice() {
        return decNoWuLiuPrice;
    }

    /**
     * A String here, unlike the Boolean of the same name in ProductsCartInfo, so compare its text
     * instead of unboxing it.
     */
    public String getIfLogistics() {
        return IfLogistics;
    }

    public String getIntCouponCount() {
        return intCouponCount;
    }

    public String getIntShopId() {
        return intShopId;
    }

    public String getIntTCount() {
        return intTCount;
    }

    /**
     * Null until setProductList is called; the stored list is returned, so changes through it are
     * seen by every holder of this object.
     */
    public List<ToBeOrderShopProductnfo> getProductList() {
        return ProductList;
    }

    public String getStrPaySend() {
        return strPaySend;
    }

    public String getStrShopLogo() {
        return strShopLogo;
    }

    public String getStrShopName() {
        return strShopName;
    }

    public String getStrShopUrl() {
        return strShopUrl;
    }

    public String getStrTotalPrice() {
        return strTotalPrice;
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

    public void setDecNoWuLiuPrice(String decNoWuLiuPrice) {
        this.decNoWuLiuPrice = decNoWuLiuPrice;
    }

    public void setIfLogistics(String ifLogistics) {
        IfLogistics = ifLogistics;
    }

    public void setIntCouponCount(String intCouponCount) {
        this.intCouponCount = intCouponCount;
    }

    public void setIntShopId(String intShopId) {
        this.intShopId = intShopId;
    }

    public void setIntTCount(String intTCount) {
        this.intTCount = intTCount;
    }

    public void setProductList(List<ToBeOrderShopProductnfo> productList) {
        ProductList = productList;
    }

    public void setStrPaySend(String strPaySend) {
        this.strPaySend = strPaySend;
    }

    public void setStrShopLogo(String strShopLogo) {
        this.strShopLogo = strShopLogo;
    }

    public void setStrShopName(String strShopName) {
        this.strShopName = strShopName;
    }

    public void setStrShopUrl(String strShopUrl) {
        this.strShopUrl = strShopUrl;
    }

    public void setStrTotalPrice(String strTotalPrice) {
        this.strTotalPrice = strTotalPrice;
    }
}
