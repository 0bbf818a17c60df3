/*
 * Detail record with six Strings (CImg, CSaleType, ClothingName, CreateDate, DefectName, Money)
 * and a list of DryCleanCurrProcess steps.
 */
package com.selranix.tini_live.entity;

import java.util.List;

/**
 * Unlike DryCleanOrder and DryCleanCurrProcess, this class is not Serializable, so it cannot be
 * passed where a Serializable is required.
 */
public class DryCleanOrderDetail {

    private String CImg;
    private String CSaleType;
    private String ClothingName;
    private String CreateDate;
    private String DefectName;
    private String Money;
    /**
     * Null until set, so callers iterating it need a null check.
     */
    private List<DryCleanCurrProcess> UserOpreat;

    public String getCImg() {
        return CImg;
    }

    public String getCSaleType() {
        return CSaleType;
    }

    public String getClothingName() {
        return ClothingName;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public String getDefectName() {
        return DefectName;
    }

    public String getMoney() {
        return Money;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this object.
     */
    public List<DryCleanCurrProcess> getUserOpreat() {
        return UserOpreat;
    }

    public void setCImg(String CImg) {
        this.CImg = CImg;
    }

    public void setCSaleType(String CSaleType) {
        this.CSaleType = CSaleType;
    }

    public void setClothingName(String clothingName) {
        ClothingName = clothingName;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public void setDefectName(String defectName) {
        DefectName = defectName;
    }

    public void setMoney(String money) {
        Money = money;
    }

    public void setUserOpreat(List<DryCleanCurrProcess> userOpreat) {
        UserOpreat = userOpreat;
    }
}
