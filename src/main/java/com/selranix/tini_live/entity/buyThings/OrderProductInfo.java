/*
 * Describes one product line in an order confirmation: product id, quantity, size text and amount.
 * It is the innermost level under OrdersConfirmationInfo and OrderShopInfo, and every field, count
 * and amount included, is a String.
 */
package com.selranix.tini_live.entity.buyThings;

import java.io.Serializable;

/**
 * @Project : Tini_Live
 * @Package : com.selranix.tini_live.entity.buyThings
 * @Description : 订单详情页面支付信息
 * OrderProductInfo
 * OrdersConfirmationInfo 订单确认实体类
 * OrderShopInfo
 */
public class OrderProductInfo implements Serializable {
    private String intPid ;
    /**
     * The count is text, so "2" and "02" are different values here, and nothing checks that it is
     * numeric or positive.
     */
    private String intCount ;
    private String strSizeInfo ;
    private String decMoneys ;

    public String getDecMoneys() {
        return decMoneys;
    }

    public String getIntCount() {
        return intCount;
    }

    public String getIntPid() {
        return intPid;
    }

    public String getStrSizeInfo() {
        return strSizeInfo;
    }

    public void setDecMoneys(String decMoneys) {
        this.decMoneys = decMoneys;
    }

    public void setIntCount(String intCount) {
        this.intCount = intCount;
    }

    public void setIntPid(String intPid) {
        this.intPid = intPid;
    }

    public void setStrSizeInfo(String strSizeInfo) {
        this.strSizeInfo = strSizeInfo;
    }
}
