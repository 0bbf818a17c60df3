/*
 * Holds one consumer record as a mutable bean of eight fields, each with a getter and setter and
 * no checks. Every field is an object type, so anything unset reads back as null.
 */
package com.selranix.tini_live.entity.foodfestival;

public class ConsumerRecordVo {
    /**
     * IfWait is a boxed Boolean that may be null. Unboxing it, as in if (vo.getIfWait()), throws
     * NullPointerException when unset, while Boolean.TRUE.equals(vo.getIfWait()) yields false.
     */
    private Boolean IfWait;
    private String IsStateType;
    /**
     * MoneyS is kept as text here, unlike the double MoneyS in TransRecordsVo, so arithmetic needs
     * parsing first, for example new BigDecimal("12.50").
     */
    private String MoneyS;
    private String PayMentType;
    private String RDate;
    private String ShopLogo;
    private String ShopLogoUrl;
    private String ShopName;

    public Boolean getIfWait() {
        return IfWait;
    }

    public String getIsStateType() {
        return IsStateType;
    }

    public String getMoneyS() {
        return MoneyS;
    }

    public String getPayMentType() {
        return PayMentType;
    }

    public String getRDate() {
        return RDate;
    }

    public String getShopLogo() {
        return ShopLogo;
    }

    public String getShopLogoUrl() {
        return ShopLogoUrl;
    }

    public String getShopName() {
        return ShopName;
    }

    public void setIfWait(Boolean IfWait) {
        this.IfWait = IfWait;
    }

    public void setIsStateType(String IsStateType) {
        this.IsStateType = IsStateType;
    }

    public void setMoneyS(String MoneyS) {
        this.MoneyS = MoneyS;
    }

    public void setPayMentType(String PayMentType) {
        this.PayMentType = PayMentType;
    }

    public void setRDate(String RDate) {
        this.RDate = RDate;
    }

    public void setShopLogo(String ShopLogo) {
        this.ShopLogo = ShopLogo;
    }

    public void setShopLogoUrl(String ShopLogoUrl) {
        this.ShopLogoUrl = ShopLogoUrl;
    }

    public void setShopName(String ShopName) {
        this.ShopName = ShopName;
    }
}
