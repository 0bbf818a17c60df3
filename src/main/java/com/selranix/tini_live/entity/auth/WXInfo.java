/*
 * Read-only holder of the user's profile: nickname, sex, province, city, country, avatar url and
 * unionid. sex is text, so compare it with "1" or "2" rather than as a number.
 */
package com.selranix.tini_live.entity.auth;

/**
 * WeChat's reply to sns/userinfo. sex is 1 for male, 2 for female.
 */
public class WXInfo {
    private String nickname;
    private String sex;
    private String province;
    private String city;
    private String country;
    private String headimgurl;
    private String unionid;

    public String getNickname() {
        return nickname;
    }

    public String getSex() {
        return sex;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getUnionid() {
        return unionid;
    }
}
