/*
 * Top level of an order confirmation, with action and pay type, intAid, intCid, strTbaoPwd, a
 * total amount and a list of OrderShopInfo entries. Each shop entry holds its own OrderProductInfo
 * lines. All values are Strings, and nothing here computes the total or checks it against the shop
 * or product amounts.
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
public class OrdersConfirmationInfo implements Serializable {
    private String ActionType ;
    private String strTbaoPwd ;
    private String intAid ;
    private String intCid ;
    private String PayType ;
    private String decTotoalMoneys ;
    /**
     * Public as well as reachable through its accessors; with no initialiser it stays null until
     * assigned.
     */
    public   List<OrderShopInfo> ShopsList;

    public String getActionType() {
        return ActionType;
    }

    public String getDecTotoalMoneys() {
        return decTotoalMoneys;
    }

    public String getIntAid() {
        return intAid;
    }

    public String getIntCid() {
        return intCid;
    }

    public String getPayType() {
        return PayType;
    }

    public List<OrderShopInfo> getShopsList() {
        return ShopsList;
    }

    public String getStrTbaoPwd() {
        return strTbaoPwd;
    }

    public void setActionType(String actionType) {
        ActionType = actionType;
    }

    public void setDecTotoalMoneys(String decTotoalMoneys) {
        this.decTotoalMoneys = decTotoalMoneys;
    }

    public void setIntAid(String intAid) {
        this.intAid = intAid;
    }

    public void setIntCid(String intCid) {
        this.intCid = intCid;
    }

    public void setPayType(String payType) {
        PayType = payType;
    }

    public void setShopsList(List<OrderShopInfo> shopsList) {
        ShopsList = shopsList;
    }

    public void setStrTbaoPwd(String strTbaoPwd) {
        this.strTbaoPwd = strTbaoPwd;
    }
}
