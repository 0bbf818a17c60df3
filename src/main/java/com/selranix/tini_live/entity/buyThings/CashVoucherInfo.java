/*
 * Carries one cash voucher record: owner, shop, value, validity window, display and share fields,
 * and several flags. Every field, the amounts and flags included, is a String. The class does no
 * parsing, sets no defaults and checks nothing, so the code that fills and reads the object
 * decides what each flag value means and how each time is formatted. Its toString prints every
 * field.
 */
package com.selranix.tini_live.entity.buyThings;

import java.io.Serializable;

/**
 * @Project : Tini_Live
 * @Package : com.selranix.tini_live.entity.buyThings
 * @Description : 代金券信息实体类
 */

public class CashVoucherInfo implements Serializable {

    /**
     * KeyId, Cid, RedId, Guids and SendId are identifiers held as text; nothing in the class ties
     * them together or checks that they are unique.
     */
    private String KeyId ;
    private String Cid ;
    private String RedId ;
    private String Guids ;
    private String CMobile ;
    /**
     * Value and HaveValue are text, not numbers, so any comparison or arithmetic needs parsing
     * first. A non-numeric string fails only at that point, not when it is stored here.
     */
    private String Value ;
    private String HaveValue ;
    /**
     * IfUsed, IfSend, IfShow and IfZheKou are flags held as strings. An unset flag is null rather
     * than false, so readers must handle null as well as whatever true and false spellings the
     * data uses.
     */
    private String IfUsed ;
    private String IfSend ;
    private String IfShow ;
    private String SendId ;
    /**
     * The start and end of the usable window are separate strings; nothing here checks that they
     * parse or that the start comes before the end.
     */
    private String UsedStarTime ;
    private String UsedEndTime ;
    private String FxImgLoad ;
    private String FxUrlLoad ;
    private String ShopId ;
    private String ShopName ;
    private String ShopLogo ;
    private String RedTitle ;
    /**
     * RedType and RedTypeType are separate fields with no link kept between them.
     */
    private String RedType ;
    private String RedTypeType ;
    private String Remark ;
    private String FxShuoMing ;
    private  String IfZheKou;

    public String getCMobile() {
        return CMobile;
    }

    public String getCid() {
        return Cid;
    }

    public String getFxImgLoad() {
        return FxImgLoad;
    }

    public String getFxShuoMing() {
        return FxShuoMing;
    }

    public String getFxUrlLoad() {
        return FxUrlLoad;
    }

    public String getGuids() {
        return Guids;
    }

    public String getHaveValue() {
        return HaveValue;
    }

    public String getIfSend() {
        return IfSend;
    }

    public String getIfShow() {
        return IfShow;
    }

    public String getIfUsed() {
        return IfUsed;
    }

    public String getIfZheKou() {
        return IfZheKou;
    }

    public String getKeyId() {
        return KeyId;
    }

    public String getRedId() {
        return RedId;
    }

    public String getRedTitle() {
        return RedTitle;
    }

    public String getRedType() {
        return RedType;
    }

    public String getRedTypeType() {
        return RedTypeType;
    }

    public String getRemark() {
        return Remark;
    }

    public String getSendId() {
        return SendId;
    }

    public String getShopId() {
        return ShopId;
    }

    public String getShopLogo() {
        return ShopLogo;
    }

    public String getShopName() {
        return ShopName;
    }

    public String getUsedEndTime() {
        return UsedEndTime;
    }

    public String getUsedStarTime() {
        return UsedStarTime;
    }

    public String getValue() {
        return Value;
    }

    public void setCMobile(String CMobile) {
        this.CMobile = CMobile;
    }

    public void setCid(String cid) {
        Cid = cid;
    }

    public void setFxImgLoad(String fxImgLoad) {
        FxImgLoad = fxImgLoad;
    }

    public void setFxShuoMing(String fxShuoMing) {
        FxShuoMing = fxShuoMing;
    }

    public void setFxUrlLoad(String fxUrlLoad) {
        FxUrlLoad = fxUrlLoad;
    }

    public void setGuids(String guids) {
        Guids = guids;
    }

    public void setHaveValue(String haveValue) {
        HaveValue = haveValue;
    }

    public void setIfSend(String ifSend) {
        IfSend = ifSend;
    }

    public void setIfShow(String ifShow) {
        IfShow = ifShow;
    }

    public void setIfUsed(String ifUsed) {
        IfUsed = ifUsed;
    }

    public void setIfZheKou(String ifZheKou) {
        IfZheKou = ifZheKou;
    }

    public void setKeyId(String keyId) {
        KeyId = keyId;
    }

    public void setRedId(String redId) {
        RedId = redId;
    }

    public void setRedTitle(String redTitle) {
        RedTitle = redTitle;
    }

    public void setRedType(String redType) {
        RedType = redType;
    }

    public void setRedTypeType(String redTypeType) {
        RedTypeType = redTypeType;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public void setSendId(String sendId) {
        SendId = sendId;
    }

    public void setShopId(String shopId) {
        ShopId = shopId;
    }

    public void setShopLogo(String shopLogo) {
        ShopLogo = shopLogo;
    }

    public void setShopName(String shopName) {
        ShopName = shopName;
    }

    public void setUsedEndTime(String usedEndTime) {
        UsedEndTime = usedEndTime;
    }

    public void setUsedStarTime(String usedStarTime) {
        UsedStarTime = usedStarTime;
    }

    public void setValue(String value) {
        Value = value;
    }

    /**
     * Lists all 24 fields in declaration order, each value in single quotes, and an unset field
     * prints as 'null'. The output includes CMobile and the identifiers, so anything that logs
     * this object writes them out too.
     */
    @Override
    public String toString() {
        return "CashVoucherInfo{" +
                "KeyId='" + KeyId + '\'' +
                ", Cid='" + Cid + '\'' +
                ", RedId='" + RedId + '\'' +
                ", Guids='" + Guids + '\'' +
                ", CMobile='" + CMobile + '\'' +
                ", Value='" + Value + '\'' +
                ", HaveValue='" + HaveValue + '\'' +
                ", IfUsed='" + IfUsed + '\'' +
                ", IfSend='" + IfSend + '\'' +
                ", IfShow='" + IfShow + '\'' +
                ", SendId='" + SendId + '\'' +
                ", UsedStarTime='" + UsedStarTime + '\'' +
                ", UsedEndTime='" + UsedEndTime + '\'' +
                ", FxImgLoad='" + FxImgLoad + '\'' +
                ", FxUrlLoad='" + FxUrlLoad + '\'' +
                ", ShopId='" + ShopId + '\'' +
                ", ShopName='" + ShopName + '\'' +
                ", ShopLogo='" + ShopLogo + '\'' +
                ", RedTitle='" + RedTitle + '\'' +
                ", RedType='" + RedType + '\'' +
                ", RedTypeType='" + RedTypeType + '\'' +
                ", Remark='" + Remark + '\'' +
                ", FxShuoMing='" + FxShuoMing + '\'' +
                ", IfZheKou='" + IfZheKou + '\'' +
                '}';
    }
}
