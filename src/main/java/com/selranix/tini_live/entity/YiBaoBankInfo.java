package com.selranix.tini_live.entity;

import java.io.Serializable;

/**
 * A bank card bound at the card gateway (an item of its bindcardlist).
 */
public class YiBaoBankInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * bindid is the key that BankAdapter.removeBank matches on.
     */
    private String bindid;
    private String bankname;
    private String cardlast;

    public String getBindId() {
        return bindid;
    }

    public String getBankName() {
        return bankname;
    }

    public String getCardLast() {
        return cardlast;
    }
}
