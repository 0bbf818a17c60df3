/*
 * Models one product category as a node in a tree: an id, name, image, parent id and parent name,
 * plus a list of child categories. It extends LitePal's DataSupport, so instances can also be
 * stored and queried through LitePal. Nothing here fills childItem from PCFatherId, so the code
 * that loads the data must build the tree.
 */
package com.selranix.tini_live.entity.buyThings;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * @Project : Tini_Live
 * @Package : com.selranix.tini_live.entity.buyThings
 * @Description : 产品分类实体类
 */

public class ProductClassInfo extends DataSupport implements Serializable{
    public static final String PRODUCT_CLASS = "ProductClass";
    private int KeyId;
    private String PCName;
    private int PCFatherId;
    private String PCImages;
    private  String FatherName;
    /**
     * Every new instance starts with PRODUCT_CLASS, "ProductClass"; setModelType can overwrite it
     * with any string, including null.
     */
    private String modelType = PRODUCT_CLASS;

    /**
     * Starts as an empty ArrayList, so getChildItem is not null unless setChildItem was given
     * null; the same list object is handed out and replaced by reference.
     */
    public  List<ProductClassInfo> childItem= new ArrayList<ProductClassInfo>();

    public List<ProductClassInfo> getChildItem() {
        return childItem;
    }

    public String getFatherName() {
        return FatherName;
    }

    public int getKeyId() {
        return KeyId;
    }

    public String getModelType() {
        return modelType;
    }

    public int getPCFatherId() {
        return PCFatherId;
    }

    public String getPCImages() {
        return PCImages;
    }

    public String getPCName() {
        return PCName;
    }

    public void setChildItem(List<ProductClassInfo> childItem) {
        this.childItem = childItem;
    }

    public void setFatherName(String fatherName) {
        FatherName = fatherName;
    }

    public void setKeyId(int keyId) {
        KeyId = keyId;
    }

    public void setModelType(String modelType) {
        this.modelType = modelType;
    }

    public void setPCFatherId(int PCFatherId) {
        this.PCFatherId = PCFatherId;
    }

    public void setPCImages(String PCImages) {
        this.PCImages = PCImages;
    }

    public void setPCName(String PCName) {
        this.PCName = PCName;
    }
}
