/*
 * Carries the details of one appointment registration as a mutable bean of 21 String fields, each
 * with a plain getter and setter. Nothing is parsed or checked: dates, times, codes and ids are
 * kept as text in whatever form the setter receives, and a field left unset reads back as null.
 * Unlike PatientCardInfo, it does not implement Serializable.
 */
package com.selranix.tini_live.entity.communityhealth;

/*****************************************************************
 *
 * 文件名：       PersonalAppointmentInfo
 * 所实现的功能： 个人挂号 部分信息类
 *
 *
 *****************************************************************/
public class PersonalAppointmentInfo {
    private String AM_PM;//午别
    private String BespokeType;//预约挂号类型
    private String CARD_NO;
    /**
     * CID is text here, whereas PatientCardInfo keeps CId as an int, so a value moved between the
     * two must be converted. For example, Integer.parseInt("12") gives 12, and a non-numeric
     * string throws NumberFormatException.
     */
    private String CID;
    private String DEPT_CODE;
    private String DEPT_NAME;//科室名称
    private String DOCTOR_CODE;
    private String DOCTOR_NAME;
    private String FDSJ;
    private String FLOW_NO;
    /**
     * HB_DATE and HB_TIME are separate strings, so ordering appointments by time needs them
     * parsed: plain String comparison puts "9:30" after "10:00".
     */
    private String HB_DATE;
    private String HB_TIME;//预约时分
    /**
     * HID and HospitalCode are independent fields; setting one leaves the other unchanged, so
     * filling one does not make the other match.
     */
    private String HID;//医院code
    private String H_Bespoke_Id;
    private String HospitalCode;//医院code
    private String HospitalName;//医院name
    private String ID_NO;
    private String OPERATE_TYPE;
    private String PATIENT_ID;
    private String PATIENT_NAME;//预约就诊人姓名
    private String TRADE_NO;

    public String getAM_PM() {
        return AM_PM;
    }

    public String getBespokeType() {
        return BespokeType;
    }

    public String getCARD_NO() {
        return CARD_NO;
    }

    public String getCID() {
        return CID;
    }

    public String getDEPT_CODE() {
        return DEPT_CODE;
    }

    public String getDEPT_NAME() {
        return DEPT_NAME;
    }

    public String getDOCTOR_CODE() {
        return DOCTOR_CODE;
    }

    public String getDOCTOR_NAME() {
        return DOCTOR_NAME;
    }

    public String getFDSJ() {
        return FDSJ;
    }

    public String getFLOW_NO() {
        return FLOW_NO;
    }

    public String getHB_DATE() {
        return HB_DATE;
    }

    public String getHB_TIME() {
        return HB_TIME;
    }

    public String getHID() {
        return HID;
    }

    public String getH_Bespoke_Id() {
        return H_Bespoke_Id;
    }

    public String getHospitalCode() {
        return HospitalCode;
    }

    public String getHospitalName() {
        return HospitalName;
    }

    public String getID_NO() {
        return ID_NO;
    }

    public String getOPERATE_TYPE() {
        return OPERATE_TYPE;
    }

    public String getPATIENT_ID() {
        return PATIENT_ID;
    }

    public String getPATIENT_NAME() {
        return PATIENT_NAME;
    }

    public String getTRADE_NO() {
        return TRADE_NO;
    }

    /**
     * Where a parameter repeats the field name, this. is required; setters whose parameter differs
     * in case, such as setBespokeType, assign the field directly.
     */
    public void setAM_PM(String AM_PM) {
        this.AM_PM = AM_PM;
    }

    public void setBespokeType(String bespokeType) {
        BespokeType = bespokeType;
    }

    public void setCARD_NO(String CARD_NO) {
        this.CARD_NO = CARD_NO;
    }

    public void setCID(String CID) {
        this.CID = CID;
    }

    public void setDEPT_CODE(String DEPT_CODE) {
        this.DEPT_CODE = DEPT_CODE;
    }

    public void setDEPT_NAME(String DEPT_NAME) {
        this.DEPT_NAME = DEPT_NAME;
    }

    public void setDOCTOR_CODE(String DOCTOR_CODE) {
        this.DOCTOR_CODE = DOCTOR_CODE;
    }

    public void setDOCTOR_NAME(String DOCTOR_NAME) {
        this.DOCTOR_NAME = DOCTOR_NAME;
    }

    public void setFDSJ(String FDSJ) {
        this.FDSJ = FDSJ;
    }

    public void setFLOW_NO(String FLOW_NO) {
        this.FLOW_NO = FLOW_NO;
    }

    public void setHB_DATE(String HB_DATE) {
        this.HB_DATE = HB_DATE;
    }

    public void setHB_TIME(String HB_TIME) {
        this.HB_TIME = HB_TIME;
    }

    public void setHID(String HID) {
        this.HID = HID;
    }

    /**
     * h_Bespoke_Id differs from the field H_Bespoke_Id only in case, so the unqualified assignment
     * still targets the field; a parameter renamed to match would need this. added.
     */
    public void setH_Bespoke_Id(String h_Bespoke_Id) {
        H_Bespoke_Id = h_Bespoke_Id;
    }

    public void setHospitalCode(String hospitalCode) {
        HospitalCode = hospitalCode;
    }

    public void setHospitalName(String hospitalName) {
        HospitalName = hospitalName;
    }

    public void setID_NO(String ID_NO) {
        this.ID_NO = ID_NO;
    }

    public void setOPERATE_TYPE(String OPERATE_TYPE) {
        this.OPERATE_TYPE = OPERATE_TYPE;
    }

    public void setPATIENT_ID(String PATIENT_ID) {
        this.PATIENT_ID = PATIENT_ID;
    }

    public void setPATIENT_NAME(String PATIENT_NAME) {
        this.PATIENT_NAME = PATIENT_NAME;
    }

    public void setTRADE_NO(String TRADE_NO) {
        this.TRADE_NO = TRADE_NO;
    }
}
