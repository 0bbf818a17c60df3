/*
 * Keeps only the access token and openid of that reply, both read-only.
 */
package com.selranix.tini_live.entity.auth;

/**
 * WeChat's reply to sns/oauth2/access_token.
 */
public class WXAuth2Info {
    private String access_token;
    private String openid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }
}
