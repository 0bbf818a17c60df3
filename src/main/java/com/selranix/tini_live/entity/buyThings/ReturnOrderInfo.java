/*
 * Represents one refund or return request as received from the server: amounts, reason, up to
 * three image paths, order and code numbers, timestamps, review and refund states, and a nested
 * ReturnGoodsInfo with the shipping part. Every scalar, money and state codes included, is held as
 * a String, so callers parse values such as "5000.2" themselves and compare states as text, for
 * example "1" rather than 1. The class performs no conversion or checking; getters return exactly
 * what was set, and null for anything absent.
 */
package com.selranix.tini_live.entity.buyThings;

/**
 * 类描述：退货单
 */
public class ReturnOrderInfo {

    /**
     * Description :
     * ReturnType : 1
     * ApplyMoney : 5000.2
     * MoneySF : 0.2
     * Pic1 :
     * ReturnInfo : {"ReturnConfirmTime":null,"ReturnDescription":"","ReturnExpressName":null,"ReturnExpressNum":null,"ReturnTime":null}
     * OrderNum : 20161228200229
     * CodeNum : xxxxx
     * ConfirmTime : null
     * ApplyTime : 2016-12-28 20:02
     * Pic2 :
     * ReturnAddress : null
     * ApplyState : 1
     * Pic3 :
     * ReturnState : 0
     * Reason : 质量问题
     * ReturnMoneyId : 4
     * DateTimeNow : 2016-12-30 15:33
     */

    private String Description;
    //退货类型(1.申请退款；2.申请退货)
    private String ReturnType;
    //申请退款金额
    private String ApplyMoney;
    //申请手续费金额
    private String MoneySF;
    //申请退款图片1路径（优先级高）
    private String Pic1;
    //运费退款ReturnInfo对象
    private ReturnGoodsInfo ReturnInfo;
    //订单编号
    private String OrderNum;
    //代码编号
    private String CodeNum;
    //平台完成退款的时间
    private String ConfirmTime;
    //申请退款的时间
    private String ApplyTime;
    //申请退款图片2的路径
    private String Pic2;
    //退款地址
    private String ReturnAddress;
    //申请退款审核状态(1.未审核，1）未审核/待审核 2）通过审核且退款成功 3）不通过审核(拒绝退款))
    private String ApplyState;
    //申请退款图片3的路径
    private String Pic3;
    //退款的状态（0.是平台未处理的 1.平台处理完成退款）
    private String ReturnState;
    //退款原因
    private String Reason;
    //退货Id
    private String ReturnMoneyId;
    //当前的日期时间
    private String DateTimeNow;

    public String getDescription() {
        return Description;
    }

    /**
     * Compare with "1" or "2" as strings; an equals check against a number type never matches.
     */
    public String getReturnType() {
        return ReturnType;
    }

    /**
     * Parse before any arithmetic: with the sample, "5000.2" and a MoneySF of "0.2" both need a
     * decimal parse, and BigDecimal avoids the rounding error that a double sum would add.
     */
    public String getApplyMoney() {
        return ApplyMoney;
    }

    public String getMoneySF() {
        return MoneySF;
    }

    public String getPic1() {
        return Pic1;
    }

    /**
     * May be null when the response carried no ReturnInfo object, so check before reading the
     * nested return-shipping fields.
     */
    public ReturnGoodsInfo getReturnInfo() {
        return ReturnInfo;
    }

    public String getOrderNum() {
        return OrderNum;
    }

    public String getCodeNum() {
        return CodeNum;
    }

    public String getConfirmTime() {
        return ConfirmTime;
    }

    public String getApplyTime() {
        return ApplyTime;
    }

    public String getPic2() {
        return Pic2;
    }

    public String getReturnAddress() {
        return ReturnAddress;
    }

    /**
     * The review state is text; the sample value "1" is the pending case described on the field.
     */
    public String getApplyState() {
        return ApplyState;
    }

    public String getPic3() {
        return Pic3;
    }

    /**
     * Per the field comment, "0" means the platform has not finished the refund and "1" means it
     * has; any other text falls outside both cases.
     */
    public String getReturnState() {
        return ReturnState;
    }

    public String getReason() {
        return Reason;
    }

    public String getReturnMoneyId() {
        return ReturnMoneyId;
    }

    public String getDateTimeNow() {
        return DateTimeNow;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public void setReturnType(String ReturnType) {
        this.ReturnType = ReturnType;
    }

    public void setApplyMoney(String ApplyMoney) {
        this.ApplyMoney = ApplyMoney;
    }

    public void setMoneySF(String MoneySF) {
        this.MoneySF = MoneySF;
    }

    public void setPic1(String Pic1) {
        this.Pic1 = Pic1;
    }

    public void setReturnInfo(ReturnGoodsInfo ReturnInfo) {
        this.ReturnInfo = ReturnInfo;
    }

    public void setOrderNum(String OrderNum) {
        this.OrderNum = OrderNum;
    }

    public void setCodeNum(String CodeNum) {
        this.CodeNum = CodeNum;
    }

    public void setConfirmTime(String ConfirmTime) {
        this.ConfirmTime = ConfirmTime;
    }

    public void setApplyTime(String ApplyTime) {
        this.ApplyTime = ApplyTime;
    }

    public void setPic2(String Pic2) {
        this.Pic2 = Pic2;
    }

    public void setReturnAddress(String ReturnAddress) {
        this.ReturnAddress = ReturnAddress;
    }

    public void setApplyState(String ApplyState) {
        this.ApplyState = ApplyState;
    }

    public void setPic3(String Pic3) {
        this.Pic3 = Pic3;
    }

    public void setReturnState(String ReturnState) {
        this.ReturnState = ReturnState;
    }

    public void setReason(String Reason) {
        this.Reason = Reason;
    }

    public void setReturnMoneyId(String ReturnMoneyId) {
        this.ReturnMoneyId = ReturnMoneyId;
    }

    public void setDateTimeNow(String DateTimeNow) {
        this.DateTimeNow = DateTimeNow;
    }

    @Override
    public String toString() {
        // Builds a one-line debug string of the scalar fields, ReturnType included, while
        // ReturnInfo, ReturnAddress, ReturnState, ReturnMoneyId and DateTimeNow are left out, so
        // log those separately when they matter. A null field prints as the text null inside the
        // quotes.
        return "ReturnOrderInfo{" +
                "Description='" + Description + '\'' +
                ", ReturnType='" + ReturnType + '\'' +
                ", ApplyMoney='" + ApplyMoney + '\'' +
                ", MoneySF='" + MoneySF + '\'' +
                ", Pic1='" + Pic1 + '\'' +
                ", OrderNum='" + OrderNum + '\'' +
                ", CodeNum='" + CodeNum + '\'' +
                ", ConfirmTime='" + ConfirmTime + '\'' +
                ", ApplyTime='" + ApplyTime + '\'' +
                ", Pic2='" + Pic2 + '\'' +
                ", ApplyState='" + ApplyState + '\'' +
                ", Pic3='" + Pic3 + '\'' +
                ", Reason='" + Reason + '\'' +
                '}';
    }
}
