/*
 * Mutable holder for one group-buy order, with twenty-nine String fields covering ids, titles,
 * counts, money, dates, payment, refund and share links, each exposed through a plain getter and
 * setter. Unlike the serializable group-buy classes, it does not implement Serializable. No
 * constructor is declared, so every field starts null. No accessor parses, checks or links one
 * field to another, so states, amounts and dates stay as text whose meaning callers decide.
 */
package com.selranix.tini_live.entity.groupbuy;

/**
 * 拼团订单
 *
 */
public class GroupBuyOrderInfo {

	private String CAGPId;
	private String CAGroup_Id;//拼团订单id
	private String CAName;//拼团类显标题
	private String CId;//拼团Id
	private String C_AGroupType;//拼团数量
	private String CreateDate;//创建时间
	private String EndDate;//剩余时间
	private String FinishDate;//结束时间
	/**
	 * A text flag, not a boolean: per its note "0" marks a group not yet opened, so callers
	 * compare strings and meet null when the field was never set.
	 */
	private String IfSuccess;//是否成功拼团成功，为0时表示未开团
	/**
	 * Per its note "1" means not refunded; nothing here ties this flag to ReturnCode or
	 * ReturnDate, so the class does not keep them consistent.
	 */
	private String IfWait;//是否退款  为1时表示未退款
	private String IsPay;//是否付款
	private String IsStateType;//支付类型
	private String IsStateValue;//拼团状态
	private String OrderNum;//订单号
	private String PId;//商品ID
	private String PayDate;//开团时间
	private String PayMentType;//替换状态
	private String RCount;//拼团次数
	/**
	 * Held as a String beside RMoneyS, so any arithmetic between the two needs parsing by the
	 * caller, and a non-numeric value is stored without complaint.
	 */
	private String RMoney;//拼团金额
	private String RMoneyS;//原价
	private String RNum;//拼团订单数
	private String ReceiveTime;//收货时间
	private String Remark;
	/**
	 * Per its note an empty string means no refund, while a never-set field is null, so a reader
	 * may meet two distinct "no refund" states.
	 */
	private String ReturnCode;//退款原因，为空表示未退款
	private String ReturnDate;//退款申请时间
	private String ShareUrl;//分享图标
	private String Url;//分享链接
	private String VName;//商品名称
	private String VNum;//商品数量
	
	
	/**
	 * Accessors are not in field order; the refund, share and receive-time pairs come first, which
	 * has no effect on behaviour.
	 */
	public String getReturnCode() {
		return ReturnCode;
	}
	public void setReturnCode(String returnCode) {
		ReturnCode = returnCode;
	}
	public String getReturnDate() {
		return ReturnDate;
	}
	public void setReturnDate(String returnDate) {
		ReturnDate = returnDate;
	}
	public String getIfWait() {
		return IfWait;
	}
	public void setIfWait(String ifWait) {
		IfWait = ifWait;
	}
	public String getShareUrl() {
		return ShareUrl;
	}
	public void setShareUrl(String shareUrl) {
		ShareUrl = shareUrl;
	}
	public String getUrl() {
		return Url;
	}
	public void setUrl(String url) {
		Url = url;
	}
	public String getReceiveTime() {
		return ReceiveTime;
	}
	public void setReceiveTime(String receiveTime) {
		ReceiveTime = receiveTime;
	}
	public String getCAGPId() {
		return CAGPId;
	}
	public void setCAGPId(String cAGPId) {
		CAGPId = cAGPId;
	}
	public String getCAGroup_Id() {
		return CAGroup_Id;
	}
	public void setCAGroup_Id(String cAGroup_Id) {
		CAGroup_Id = cAGroup_Id;
	}
	public String getCAName() {
		return CAName;
	}
	public void setCAName(String cAName) {
		CAName = cAName;
	}
	public String getCId() {
		return CId;
	}
	public void setCId(String cId) {
		CId = cId;
	}
	public String getC_AGroupType() {
		return C_AGroupType;
	}
	public void setC_AGroupType(String c_AGroupType) {
		C_AGroupType = c_AGroupType;
	}
	public String getCreateDate() {
		return CreateDate;
	}
	public void setCreateDate(String createDate) {
		CreateDate = createDate;
	}
	public String getEndDate() {
		return EndDate;
	}
	public void setEndDate(String endDate) {
		EndDate = endDate;
	}
	public String getFinishDate() {
		return FinishDate;
	}
	public void setFinishDate(String finishDate) {
		FinishDate = finishDate;
	}
	public String getIfSuccess() {
		return IfSuccess;
	}
	public void setIfSuccess(String ifSuccess) {
		IfSuccess = ifSuccess;
	}
	public String getIsPay() {
		return IsPay;
	}
	public void setIsPay(String isPay) {
		IsPay = isPay;
	}
	public String getIsStateType() {
		return IsStateType;
	}
	public void setIsStateType(String isStateType) {
		IsStateType = isStateType;
	}
	public String getIsStateValue() {
		return IsStateValue;
	}
	public void setIsStateValue(String isStateValue) {
		IsStateValue = isStateValue;
	}
	public String getOrderNum() {
		return OrderNum;
	}
	public void setOrderNum(String orderNum) {
		OrderNum = orderNum;
	}
	public String getPId() {
		return PId;
	}
	public void setPId(String pId) {
		PId = pId;
	}
	public String getPayDate() {
		return PayDate;
	}
	public void setPayDate(String payDate) {
		PayDate = payDate;
	}
	public String getPayMentType() {
		return PayMentType;
	}
	public void setPayMentType(String payMentType) {
		PayMentType = payMentType;
	}
	public String getRCount() {
		return RCount;
	}
	public void setRCount(String rCount) {
		RCount = rCount;
	}
	public String getRMoney() {
		return RMoney;
	}
	public void setRMoney(String rMoney) {
		RMoney = rMoney;
	}
	public String getRMoneyS() {
		return RMoneyS;
	}
	public void setRMoneyS(String rMoneyS) {
		RMoneyS = rMoneyS;
	}
	public String getRNum() {
		return RNum;
	}
	public void setRNum(String rNum) {
		RNum = rNum;
	}
	public String getRemark() {
		return Remark;
	}
	public void setRemark(String remark) {
		Remark = remark;
	}
	public String getVName() {
		return VName;
	}
	public void setVName(String vName) {
		VName = vName;
	}
	public String getVNum() {
		return VNum;
	}
	public void setVNum(String vNum) {
		VNum = vNum;
	}
	
}
