/*
 * Holds the return-shipping details attached to a refund order: courier name, tracking number,
 * return time, confirmation time and a description, each kept as a plain string. The sample above
 * shows that any of them may arrive null or empty before the goods are sent back.
 */
package com.selranix.tini_live.entity.buyThings;

/**
 * 类描述：退货信息
 */
public class ReturnGoodsInfo {
    /**
     * ReturnConfirmTime : null
     * ReturnDescription :
     * ReturnExpressName : null
     * ReturnExpressNum : null
     * ReturnTime : null
     */

    private String ReturnConfirmTime;
    private String ReturnDescription;
    private String ReturnExpressName;
    /**
     * The tracking number stays a string, so leading zeros and letters survive; nothing here
     * validates it.
     */
    private String ReturnExpressNum;
    private String ReturnTime;

    /**
     * Returns null while the return is unconfirmed, as in the sample, so check before formatting
     * or parsing it.
     */
    public String getReturnConfirmTime() {
        return ReturnConfirmTime;
    }

    public String getReturnDescription() {
        return ReturnDescription;
    }

    public String getReturnExpressName() {
        return ReturnExpressName;
    }

    public String getReturnExpressNum() {
        return ReturnExpressNum;
    }

    public String getReturnTime() {
        return ReturnTime;
    }

    public void setReturnConfirmTime(String ReturnConfirmTime) {
        this.ReturnConfirmTime = ReturnConfirmTime;
    }

    public void setReturnDescription(String ReturnDescription) {
        this.ReturnDescription = ReturnDescription;
    }

    public void setReturnExpressName(String ReturnExpressName) {
        this.ReturnExpressName = ReturnExpressName;
    }

    public void setReturnExpressNum(String ReturnExpressNum) {
        this.ReturnExpressNum = ReturnExpressNum;
    }

    public void setReturnTime(String ReturnTime) {
        this.ReturnTime = ReturnTime;
    }
}
