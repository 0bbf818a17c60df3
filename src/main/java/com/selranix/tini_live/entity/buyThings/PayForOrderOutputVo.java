/*
 * Holds a payment result of three strings, MoneySF, OrderCode and OrderNum, with plain get/set
 * access. Unlike the order request classes, it is not Serializable.
 */
package com.selranix.tini_live.entity.buyThings;

/**
 * @Project : Tini_Live
 * @Package : com.selranix.tini_live.entity.buyThings
 * @Description : 订单支付的返回信息
 */


public class PayForOrderOutputVo {

    private String MoneySF;
    private String OrderCode;
    private String OrderNum;

    public String getMoneySF() {
        return MoneySF;
    }

    public String getOrderCode() {
        return OrderCode;
    }

    public String getOrderNum() {
        return OrderNum;
    }

    public void setMoneySF(String moneySF) {
        MoneySF = moneySF;
    }

    public void setOrderCode(String orderCode) {
        OrderCode = orderCode;
    }

    public void setOrderNum(String orderNum) {
        OrderNum = orderNum;
    }
}
