/*
 * Pairs a second-level category name with the list of its third-level ProductClassInfo entries; it
 * is Serializable and holds no logic.
 */
package com.selranix.tini_live.entity.buyThings;

import java.io.Serializable;
import java.util.List;

/**
 * 类描述：二级分类对象
 */
public class SecondProductClassInfo implements Serializable {
    //二级分类对应的三级分类对象集合
    private List<ProductClassInfo> thirdClassInfos;
    private String PName;

    public String getPName() {
        return PName;
    }

    /**
     * Null until setThirdClassInfos is called, so guard before iterating.
     */
    public List<ProductClassInfo> getThirdClassInfos() {
        return thirdClassInfos;
    }

    public void setPName(String PName) {
        this.PName = PName;
    }

    public void setThirdClassInfos(List<ProductClassInfo> thirdClassInfos) {
        this.thirdClassInfos = thirdClassInfos;
    }
}
