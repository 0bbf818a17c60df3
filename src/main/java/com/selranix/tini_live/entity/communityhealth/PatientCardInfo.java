/*
 * Holds one patient's card record as a plain mutable bean, with a getter and setter per field and
 * no checks or derived values, so whatever a setter receives, null included, comes back unchanged.
 * It implements Serializable, so instances can go through Java object serialization.
 */
package com.selranix.tini_live.entity.communityhealth;

import java.io.Serializable;

/*****************************************************************
 *
 * 文件名：       PatientCardInfo
 * 所实现的功能： 就诊卡信息
 *
 *****************************************************************/

public class PatientCardInfo implements Serializable{
    /**
     * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding,
     * removing or retyping a field changes it, and copies serialized earlier then fail to read
     * back.
     */
    private int CId;//患者ID
    private String CityName;//城市名称
    private String HosCardNum;//就诊卡号
    private String HosCardType;//就诊卡类型
    private String HosName;//就诊院区
    private String HosNum;
    /**
     * Hos_Id and CId are primitive ints, so an id that was never set reads back as 0 rather than
     * null.
     */
    private int Hos_Id;
    private String ProviceName;//就诊省名称
    private String Remark;//就诊人姓名
    private String STypeCode;//就诊卡类型代码
    private String STypeName;//就诊卡类型名称


    public int getCId() {
        return CId;
    }

    public String getCityName() {
        return CityName;
    }

    public String getHosCardNum() {
        return HosCardNum;
    }

    public String getHosCardType() {
        return HosCardType;
    }

    public String getHosName() {
        return HosName;
    }

    public String getHosNum() {
        return HosNum;
    }

    public int getHos_Id() {
        return Hos_Id;
    }

    public String getProviceName() {
        return ProviceName;
    }

    public String getRemark() {
        return Remark;
    }

    public String getSTypeCode() {
        return STypeCode;
    }

    public String getSTypeName() {
        return STypeName;
    }

    public void setCId(int CId) {
        // The parameter has the field's own name, so this. is what reaches the field; without it
        // the parameter would be assigned to itself and CId would stay 0.
        this.CId = CId;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }

    public void setHosCardNum(String hosCardNum) {
        HosCardNum = hosCardNum;
    }

    public void setHosCardType(String hosCardType) {
        HosCardType = hosCardType;
    }

    public void setHosName(String hosName) {
        HosName = hosName;
    }

    public void setHosNum(String hosNum) {
        HosNum = hosNum;
    }

    public void setHos_Id(int hos_Id) {
        Hos_Id = hos_Id;
    }

    public void setProviceName(String proviceName) {
        ProviceName = proviceName;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public void setSTypeCode(String STypeCode) {
        this.STypeCode = STypeCode;
    }

    public void setSTypeName(String STypeName) {
        this.STypeName = STypeName;
    }
}
