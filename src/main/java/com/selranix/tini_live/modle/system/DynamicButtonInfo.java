/*
 * Text holder for one entry in HomeDataInfo's Buttons list. The fields are package-private, so
 * classes in this package can reach them directly as well as through the accessors. BTNum and
 * RSort are Strings, so sorting buttons by RSort numerically needs parsing first.
 */
package com.selranix.tini_live.modle.system;

public class DynamicButtonInfo {
    String BTImage;
    String BTImageEx;
    String BTName;
    String BTNum;
    String RSort;

    public String getBTImage() {
        return BTImage;
    }

    public String getBTImageEx() {
        return BTImageEx;
    }

    public String getBTName() {
        return BTName;
    }

    public String getBTNum() {
        return BTNum;
    }

    public String getRSort() {
        return RSort;
    }

    public void setBTImage(String BTImage) {
        this.BTImage = BTImage;
    }

    public void setBTImageEx(String BTImageEx) {
        this.BTImageEx = BTImageEx;
    }

    public void setBTName(String BTName) {
        this.BTName = BTName;
    }

    public void setBTNum(String BTNum) {
        this.BTNum = BTNum;
    }

    public void setRSort(String RSort) {
        this.RSort = RSort;
    }

}
