/*
 * Holds one delivery address entry: an id, a name, an address line and a mobile number, all as
 * strings with plain get/set access.
 */
package com.selranix.tini_live.entity.buyThings;

/**
 * @Project : Tini_Live
 * @Package : com.selranix.tini_live.entity.buyThings
 * @Description : 收货地址实体类
 */

public class DeliveryAddressInfo  {

  /**
   * Despite its prefix, this id is a String, and it is null, not 0, until setIntAid is called.
   */
  private String  intAid;
    private  String strName;
    private  String strAddress;
    private String strMobile;

    public String getIntAid() {
        return intAid;
    }

    public String getStrAddress() {
        return strAddress;
    }

    public String getStrMobile() {
        return strMobile;
    }

    public String getStrName() {
        return strName;
    }

    public void setIntAid(String intAid) {
        this.intAid = intAid;
    }

    public void setStrAddress(String strAddress) {
        this.strAddress = strAddress;
    }

    public void setStrMobile(String strMobile) {
        this.strMobile = strMobile;
    }

    public void setStrName(String strName) {
        this.strName = strName;
    }
}
