package com.selranix.tini_live.entity;

import java.io.Serializable;

/**
 * The receiver of a T宝 transfer: account id, user name, real name and avatar url.
 */
public class TransferTBaoUserInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * No setters: the receiver is read-only here.
     */
    private String Id;
    private String UserName;
    private String RealName;
    private String Url;

    public String getId() {
        return Id;
    }

    public String getUserName() {
        return UserName;
    }

    public String getRealName() {
        return RealName;
    }

    public String getUrl() {
        return Url;
    }
}
