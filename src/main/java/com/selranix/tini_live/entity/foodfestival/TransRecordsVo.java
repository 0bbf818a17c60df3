/*
 * Describes one transaction row as a mutable bean of thirteen fields: two int ids, two double
 * amounts and nine strings, each with a plain getter and setter. ShopTransRecordsVo holds a list
 * of these rows.
 */
package com.selranix.tini_live.entity.foodfestival;

public class TransRecordsVo {
    /**
     * CreateDate is stored as given, with no parsing, so its format is whatever the setter
     * received.
     */
    private String CreateDate;
    /**
     * Primitive ints default to 0, so an unset FShopId or ICPaymentId cannot be told from a real
     * 0.
     */
    private int FShopId;
    private int ICPaymentId;
    private String ICardNum;
    /**
     * MoneyS and MoneyY are binary doubles, so summed amounts are not exact: 0.1 + 0.2 gives
     * 0.30000000000000004. Exact decimal work needs BigDecimal.
     */
    private double MoneyS;
    private double MoneyY;
    private String PayMentType;
    private String PaymentValue;
    private String RNum;
    private String TBaoNum;
    /**
     * TPaymentId is text while ICPaymentId is an int, so the two are not interchangeable without
     * conversion.
     */
    private String TPaymentId;
    private String TraderType;
    private String TraderValue;

    public String getCreateDate() {
        return CreateDate;
    }

    public int getFShopId() {
        return FShopId;
    }

    public int getICPaymentId() {
        return ICPaymentId;
    }

    public String getICardNum() {
        return ICardNum;
    }

    public double getMoneyS() {
        return MoneyS;
    }

    public double getMoneyY() {
        return MoneyY;
    }

    public String getPayMentType() {
        return PayMentType;
    }

    public String getPaymentValue() {
        return PaymentValue;
    }

    public String getRNum() {
        return RNum;
    }

    public String getTBaoNum() {
        return TBaoNum;
    }

    public String getTPaymentId() {
        return TPaymentId;
    }

    public String getTraderType() {
        return TraderType;
    }

    public String getTraderValue() {
        return TraderValue;
    }

    public void setCreateDate(String CreateDate) {
        this.CreateDate = CreateDate;
    }

    public void setFShopId(int FShopId) {
        this.FShopId = FShopId;
    }

    public void setICPaymentId(int ICPaymentId) {
        this.ICPaymentId = ICPaymentId;
    }

    public void setICardNum(String ICardNum) {
        this.ICardNum = ICardNum;
    }

    public void setMoneyS(double MoneyS) {
        this.MoneyS = MoneyS;
    }

    public void setMoneyY(double MoneyY) {
        this.MoneyY = MoneyY;
    }

    public void setPayMentType(String PayMentType) {
        this.PayMentType = PayMentType;
    }

    public void setPaymentValue(String PaymentValue) {
        this.PaymentValue = PaymentValue;
    }

    public void setRNum(String RNum) {
        this.RNum = RNum;
    }

    public void setTBaoNum(String TBaoNum) {
        this.TBaoNum = TBaoNum;
    }

    public void setTPaymentId(String TPaymentId) {
        this.TPaymentId = TPaymentId;
    }

    public void setTraderType(String TraderType) {
        this.TraderType = TraderType;
    }

    public void setTraderValue(String TraderValue) {
        this.TraderValue = TraderValue;
    }
}
