/*
 * Carries a single size label for a product, read and written through its getter and setter.
 */
package com.selranix.tini_live.entity.buyThings;

/**
 * 类描述：商品尺寸信息
 */
public class ProductSizeInfo {
    private String BSizenfoName;

    public String getBSizenfoName() {
        return BSizenfoName;
    }

    public void setBSizenfoName(String BSizenfoName) {
        this.BSizenfoName = BSizenfoName;
    }
}
