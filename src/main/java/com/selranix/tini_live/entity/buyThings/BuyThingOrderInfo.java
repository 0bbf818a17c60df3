/*
 * Holds one shop order for an order list: buyer, address, shop, express and timing fields as text,
 * two float totals, and the ordered products. Access is plain get/set with no checks between
 * fields. The one exception is the pair of total getters, which turn the stored floats into short
 * decimal text. The product list is stored and returned by reference, so the caller and this
 * object share one list.
 */
package com.selranix.tini_live.entity.buyThings;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * @Project : Tini_Live
 * @Package : com.selranix.tini_live.entity.buyThings
 * @Description : 购物的订单列表信息
 */
public class BuyThingOrderInfo implements Serializable {

    /**
     * TotalCount and TotalPrice are stored as float, but their getters return String, so a caller
     * reads back text rather than the number it set.
     */
    private float TotalCount;
    private float TotalPrice;
    private String CRealName;
    private String Address;
    private String CodeNum;
    private String ShopId;
    private String CodeId;
    private String ReceiveTime;
    private String PayTime;
    private String DeliveryTime;
    private String ShopName;
    private String DateTimeNow;
    private String IFWait;
    private String ExpressName;
    private String ExpressNum;
    private String CMobile;
    private String ShopIco;
    private String CreateTime;
    private String WaitTime;
    private String SalseLgistics;
    private String IsStateType;

    public String getAddress() {
        return Address;
    }

    public String getCMobile() {
        return CMobile;
    }

    public String getCRealName() {
        return CRealName;
    }

    public String getCodeId() {
        return CodeId;
    }

    public String getCodeNum() {
        return CodeNum;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getDateTimeNow() {
        return DateTimeNow;
    }

    public String getDeliveryTime() {
        return DeliveryTime;
    }

    public String getExpressName() {
        return ExpressName;
    }

    public String getExpressNum() {
        return ExpressNum;
    }

    public String getIFWait() {
        return IFWait;
    }

    public String getIsStateType() {
        return IsStateType;
    }

    public String getPayTime() {
        return PayTime;
    }

    /**
     * Returns the stored list itself, or null if setProduct was never called; changes made through
     * the returned list show up in this order.
     */
    public List<BuyThingsProductInfo> getProduct() {
        return Product;
    }

    public String getReceiveTime() {
        return ReceiveTime;
    }

    public String getSalseLgistics() {
        return SalseLgistics;
    }

    public String getShopIco() {
        return ShopIco;
    }

    public String getShopId() {
        return ShopId;
    }

    public String getShopName() {
        return ShopName;
    }

    /**
     * Goes through String.valueOf so the BigDecimal starts from the float's short decimal text
     * instead of its exact binary value. For example, 2.0f gives "2.0" and then "2", 12.50f gives
     * "12.5", and 100.0f becomes 1E+2 after stripping but toPlainString still prints "100". A NaN
     * or infinite value makes the BigDecimal constructor throw NumberFormatException.
     */
    public String getTotalCount() {
        BigDecimal b = new BigDecimal(String.valueOf(TotalCount));
        return b.stripTrailingZeros().toPlainString();
    }

    /**
     * Same formatting as getTotalCount: 99.90f prints as "99.9", and 1.0E7f, whose String.valueOf
     * form is "1.0E7", prints as "10000000" with no exponent.
     */
    public String getTotalPrice() {
        BigDecimal b = new BigDecimal(String.valueOf(TotalPrice));
        return b.stripTrailingZeros().toPlainString();
    }

    public String getWaitTime() {
        return WaitTime;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public void setCMobile(String CMobile) {
        this.CMobile = CMobile;
    }

    public void setCRealName(String CRealName) {
        this.CRealName = CRealName;
    }

    public void setCodeId(String codeId) {
        CodeId = codeId;
    }

    public void setCodeNum(String codeNum) {
        CodeNum = codeNum;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public void setDateTimeNow(String dateTimeNow) {
        DateTimeNow = dateTimeNow;
    }

    public void setDeliveryTime(String deliveryTime) {
        DeliveryTime = deliveryTime;
    }

    public void setExpressName(String expressName) {
        ExpressName = expressName;
    }

    public void setExpressNum(String expressNum) {
        ExpressNum = expressNum;
    }

    public void setIFWait(String IFWait) {
        this.IFWait = IFWait;
    }

    public void setIsStateType(String isStateType) {
        IsStateType = isStateType;
    }

    public void setPayTime(String payTime) {
        PayTime = payTime;
    }

    public void setProduct(List<BuyThingsProductInfo> product) {
        Product = product;
    }

    public void setReceiveTime(String receiveTime) {
        ReceiveTime = receiveTime;
    }

    public void setSalseLgistics(String salseLgistics) {
        SalseLgistics = salseLgistics;
    }

    public void setShopIco(String shopIco) {
        ShopIco = shopIco;
    }

    public void setShopId(String shopId) {
        ShopId = shopId;
    }

    public void setShopName(String shopName) {
        ShopName = shopName;
    }

    public void setTotalCount(float totalCount) {
        TotalCount = totalCount;
    }

    public void setTotalPrice(float totalPrice) {
        TotalPrice = totalPrice;
    }

    public void setWaitTime(String waitTime) {
        WaitTime = waitTime;
    }

    /**
     * Declared after the accessors but set up like any other field: null until setProduct is
     * called.
     */
    private List<BuyThingsProductInfo> Product;

}
