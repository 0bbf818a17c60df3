package com.selranix.tini_live.entity;

import org.litepal.crud.DataSupport;

/**
 * A laundry store the user marked as favourite, kept by LitePal under its name.
 */
public class NearStoreCollectionInfo extends DataSupport {
    /**
     * LitePal treats a field named id as the row's key.
     */
    private int id;
    private String StoreName;

    public String getStoreName() {
        return StoreName;
    }

    public void setStoreName(String storeName) {
        StoreName = storeName;
    }
}
