/*
 * Holds the settlement response: the delivery address, one ToBeOrderShopInfo per shop, the total
 * item count and total price, and two coupon badge counts. The totals arrive as strings and are
 * not recomputed from the shop list here, so a caller that needs numbers parses them.
 */
package com.selranix.tini_live.entity.buyThings;

import java.util.List;

/**
 * 类描述：待生成订单(结算)接口输出参数vo
 */
public class ToBeOrderOutputVo {
    private DeliveryAddressInfo AddressInfo;
    private List<ToBeOrderShopInfo> ShopInfoList;
    /**
     * 商品总数量
     */
    private String intTotalCount;
    /**
     * 总共金额
     */
    private String decTotalPrice;
    /**
     * 优惠券可以显示数量标
     */
    private int intRedShowCount;
    /**
     * 优惠券暂不显示数量标
     */
    private int intRedNotShowCount;

    public DeliveryAddressInfo getAddressInfo() {
        return AddressInfo;
    }

    public String getDecTotalPrice() {
        return decTotalPrice;
    }

    /**
     * These two counts are primitive ints, so a response that leaves them out yields 0 rather than
     * null.
     */
    public int getIntRedNotShowCount() {
        return intRedNotShowCount;
    }

    public int getIntRedShowCount() {
        return intRedShowCount;
    }

    /**
     * Despite the int prefix this is a String and must be parsed, for example
     * Integer.parseInt("3"), before arithmetic.
     */
    public String getIntTotalCount() {
        return intTotalCount;
    }

    public List<ToBeOrderShopInfo> getShopInfoList() {
        return ShopInfoList;
    }

    public void setAddressInfo(DeliveryAddressInfo addressInfo) {
        AddressInfo = addressInfo;
    }

    public void setDecTotalPrice(String decTotalPrice) {
        this.decTotalPrice = decTotalPrice;
    }

    public void setIntRedNotShowCount(int intRedNotShowCount) {
        this.intRedNotShowCount = intRedNotShowCount;
    }

    public void setIntRedShowCount(int intRedShowCount) {
        this.intRedShowCount = intRedShowCount;
    }

    public void setIntTotalCount(String intTotalCount) {
        this.intTotalCount = intTotalCount;
    }

    public void setShopInfoList(List<ToBeOrderShopInfo> shopInfoList) {
        ShopInfoList = shopInfoList;
    }
}
