package com.selranix.tini_live.entity;

import java.io.Serializable;

/**
 * One wallet or laundry-card transaction: its type text, the signed amount and the time.
 */
public class TradeInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    private String TypeValue;
    /**
     * The sign is part of the text, so parse it instead of assuming spending is positive.
     */
    private String RMoney2;
    private String CreateTime;

    public String getTypeValue() {
        return TypeValue;
    }

    public String getRMoney2() {
        return RMoney2;
    }

    public String getCreateTime() {
        return CreateTime;
    }
}
