/*
 * Groups one named size option with its list of ProductSizeInfo sub-sizes. Both fields start null
 * and change only through the setters, and the list is stored and returned as the same reference.
 */
package com.selranix.tini_live.entity.buyThings;

import java.util.List;

/**
 * @Project : Tini_Live
 * @Package : com.selranix.tini_live.entity.buyThings
 * @Description : 产品详情的实体类
 */

public class ProductDetailsInfo {

    private String BSizeName;
    private List<ProductSizeInfo> BSmallSize;

    public String getBSizeName() {
        return BSizeName;
    }

    public List<ProductSizeInfo> getBSmallSize() {
        return BSmallSize;
    }

    public void setBSizeName(String BSizeName) {
        this.BSizeName = BSizeName;
    }

    public void setBSmallSize(List<ProductSizeInfo> BSmallSize) {
        this.BSmallSize = BSmallSize;
    }
}
