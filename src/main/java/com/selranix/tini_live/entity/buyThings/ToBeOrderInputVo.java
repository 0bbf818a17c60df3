/*
 * Carries the settlement request parameters: the cart-or-buy-now flag, a coupon id, a shop id and
 * the list of OrderProductInfo lines to order. The flag and both ids are strings and are passed on
 * as given, with no checking here.
 */
package com.selranix.tini_live.entity.buyThings;

import java.io.Serializable;
import java.util.List;

/**
 * 结算页面_接口输入参数
 */
public class ToBeOrderInputVo implements Serializable {
    /**购物车标记（1.购物车 2.立即购买）*/
    private String strType;
    /** 优惠券id*/
    private String intCid;
    /**店铺id */
    private String intShopId;
    /**商品清单信息*/
    List<OrderProductInfo> ListProduct;

    public String getIntCid() {
        return intCid;
    }

    public String getIntShopId() {
        return intShopId;
    }

    /**
     * Null until setListProduct is called; the setter stores the caller's list rather than a copy.
     */
    public List<OrderProductInfo> getListProduct() {
        return ListProduct;
    }

    public String getStrType() {
        return strType;
    }

    public void setIntCid(String intCid) {
        this.intCid = intCid;
    }

    public void setIntShopId(String intShopId) {
        this.intShopId = intShopId;
    }

    public void setListProduct(List<OrderProductInfo> listProduct) {
        ListProduct = listProduct;
    }

    public void setStrType(String strType) {
        this.strType = strType;
    }
}
