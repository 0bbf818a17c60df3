/*
 * Describes one advert entry inside an advert module: two ids, a link, a name, an image, two extra
 * strings and a sort value, with plain get/set access and no logic.
 */
package com.selranix.tini_live.entity.buyThings;

/**
 * @Project : Tini_Live
 * @Package : com.selranix.tini_live.entity.buyThings
 * @Description : 广告Item的具体实例
 */

public class ExtAdvertInfo {


    /**
     * AId and Id are separate int ids; both read as 0 when unset, so 0 cannot tell a missing id
     * from a real one.
     */
    private int AId;
    private String AdvUrl;
    private String AName;
    private String Expland02;
    private String Expland01;
    /**
     * Kept only as a number; the class sorts nothing, so ordering entries by it is up to the code
     * that holds the list.
     */
    private int Sort;
    private String Images;
    private int Id;

    public int getAId() {
        return AId;
    }

    public String getAName() {
        return AName;
    }

    public String getAdvUrl() {
        return AdvUrl;
    }

    public String getExpland01() {
        return Expland01;
    }

    public String getExpland02() {
        return Expland02;
    }

    public int getId() {
        return Id;
    }

    public String getImages() {
        return Images;
    }

    public int getSort() {
        return Sort;
    }

    public void setAId(int AId) {
        this.AId = AId;
    }

    public void setAName(String AName) {
        this.AName = AName;
    }

    public void setAdvUrl(String advUrl) {
        AdvUrl = advUrl;
    }

    public void setExpland01(String expland01) {
        Expland01 = expland01;
    }

    public void setExpland02(String expland02) {
        Expland02 = expland02;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setImages(String images) {
        Images = images;
    }

    public void setSort(int sort) {
        Sort = sort;
    }
}
