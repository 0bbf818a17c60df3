package com.selranix.tini_live.entity;

import java.io.Serializable;

/**
 * One laundry price row (GetClothingInfo): the item's name, its image path and its dry-clean price.
 */
public class LaundryPriceInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    private String CIName;
    private String CImg;
    /**
     * The price is text; parse it before doing arithmetic with it.
     */
    private String CIDryCleanPrice;

    public String getCIName() {
        return CIName;
    }

    public String getCImg() {
        return CImg;
    }

    public String getCIDryCleanPrice() {
        return CIDryCleanPrice;
    }
}
