/*
 * Holds one shop's part of an order confirmation: the shop id, a message, the red, coupon and open
 * ids, two delivery fields and the shop's product lines. Most fields are public and also have
 * getters and setters, so a direct write and a setter call change the same value.
 */
package com.selranix.tini_live.entity.buyThings;

import java.io.Serializable;
import java.util.List;

/**
 * @Project : Tini_Live
 * @Package : com.selranix.tini_live.entity.buyThings
 * @Description : 订单详情页面支付信息
 * OrderProductInfo
 * OrdersConfirmationInfo 订单确认实体类
 * OrderShopInfo
 */
public class OrderShopInfo implements Serializable {
    private String intShopId ;
    public   String strMsg;
    /**
     * intRedId, intCouponId and intOpenId start as the string "0" rather than null, so a shop that
     * never sets them still reads "0". Passing null to a setter replaces that default with null.
     */
    public   String intRedId="0";
    public  String intCouponId="0";
    public     String decWuLiu ;
    public     String boolIfWuLiu ;
    public   String intOpenId="0";

    /**
     * Package-private with no initialiser, so getProductList returns null, not an empty list,
     * until setProductList is called.
     */
    List<OrderProductInfo> ProductList;

    public String getBoolIfWuLiu() {
        return boolIfWuLiu;
    }

    public String getDecWuLiu() {
        return decWuLiu;
    }

    public String getIntCouponId() {
        return intCouponId;
    }

    public String getIntOpenId() {
        return intOpenId;
    }

    public String getIntRedId() {
        return intRedId;
    }

    public String getIntShopId() {
        return intShopId;
    }

    public List<OrderProductInfo> getProductList() {
        return ProductList;
    }

    public String getStrMsg() {
        return strMsg;
    }

    public void setBoolIfWuLiu(String boolIfWuLiu) {
        this.boolIfWuLiu = boolIfWuLiu;
    }

    public void setDecWuLiu(String decWuLiu) {
        this.decWuLiu = decWuLiu;
    }

    public void setIntCouponId(String intCouponId) {
        this.intCouponId = intCouponId;
    }

    public void setIntOpenId(String intOpenId) {
        this.intOpenId = intOpenId;
    }

    public void setIntRedId(String intRedId) {
        this.intRedId = intRedId;
    }

    public void setIntShopId(String intShopId) {
        this.intShopId = intShopId;
    }

    public void setProductList(List<OrderProductInfo> productList) {
        ProductList = productList;
    }

    public void setStrMsg(String strMsg) {
        this.strMsg = strMsg;
    }
}
