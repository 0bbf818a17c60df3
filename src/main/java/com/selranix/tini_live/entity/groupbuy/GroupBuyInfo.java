/*
 * Serializable holder for one group-buy listing: String fields for the item, its dates, price and
 * share links, a list of GroupBuyDetail rows, and an int Size. Every accessor stores or returns
 * the field as given, with no parsing, copying or null checks, so counts, prices and dates remain
 * strings for callers to interpret. Only Size gets a starting value.
 */
package com.selranix.tini_live.entity.groupbuy;

import java.io.Serializable;
import java.util.List;

/**
 * 拼团信息
 * 
 */
@SuppressWarnings("serial")
public class GroupBuyInfo implements Serializable
{
	private String CAGPId;
	private String C_AGroupType;//拼团规则
	private String CAImg;//商品图片
	private String CAName;//拼团商品名称
	private String CreateDate;//日期
	private String DateEnd;
	private String DateStart;
	private String PresentPrice;//原价
	private String ReceiveTime;//截止时间
	/**
	 * Kept as a String, so code testing the state compares text such as "1" or "0" rather than
	 * numbers; any other value passes through unchecked.
	 */
	private String GrouponIsBegin;//   状态  1.正在拼团   0.拼团失败
	private String IfSuccess;
	private String P_ACount;
	private String P_AcountPay;//已开团数
	private String P_Already;
	private String P_AlreadyPay;
	private String ShareUrl;//分享图标
	private String Url;//分享链接
	/**
	 * setDetail and getDetail pass the list reference straight through, so later changes to the
	 * caller's list show up here; it stays null until set.
	 */
	private List<GroupBuyDetail> Detail;
	/**
	 * The only primitive field; setSize accepts any int, including zero or negative values.
	 */
	private int Size;
	
	
	/**
	 * Sets Size to 1 instead of Java's default 0, so a fresh object reports one before any setter
	 * runs, while every String field and Detail start null.
	 */
	public GroupBuyInfo() {
		Size  = 1;
	}


	public String getCAGPId() {
		return CAGPId;
	}
	public void setCAGPId(String cAGPId) {
		CAGPId = cAGPId;
	}
	public String getC_AGroupType() {
		return C_AGroupType;
	}
	public void setC_AGroupType(String c_AGroupType) {
		C_AGroupType = c_AGroupType;
	}
	public String getCAImg() {
		return CAImg;
	}
	public void setCAImg(String cAImg) {
		CAImg = cAImg;
	}
	public String getCAName() {
		return CAName;
	}
	public void setCAName(String cAName) {
		CAName = cAName;
	}
	public String getCreateDate() {
		return CreateDate;
	}
	public void setCreateDate(String createDate) {
		CreateDate = createDate;
	}
	public String getDateEnd() {
		return DateEnd;
	}
	public void setDateEnd(String dateEnd) {
		DateEnd = dateEnd;
	}
	public String getDateStart() {
		return DateStart;
	}
	public void setDateStart(String dateStart) {
		DateStart = dateStart;
	}
	public String getPresentPrice() {
		return PresentPrice;
	}
	public void setPresentPrice(String presentPrice) {
		PresentPrice = presentPrice;
	}
	public String getReceiveTime() {
		return ReceiveTime;
	}
	public void setReceiveTime(String receiveTime) {
		ReceiveTime = receiveTime;
	}
	public String getGrouponIsBegin() {
		return GrouponIsBegin;
	}
	public void setGrouponIsBegin(String grouponIsBegin) {
		GrouponIsBegin = grouponIsBegin;
	}
	public String getIfSuccess() {
		return IfSuccess;
	}
	public void setIfSuccess(String ifSuccess) {
		IfSuccess = ifSuccess;
	}
	public String getP_ACount() {
		return P_ACount;
	}
	public void setP_ACount(String p_ACount) {
		P_ACount = p_ACount;
	}
	public String getP_AcountPay() {
		return P_AcountPay;
	}
	public void setP_AcountPay(String p_AcountPay) {
		P_AcountPay = p_AcountPay;
	}
	public String getP_Already() {
		return P_Already;
	}
	public void setP_Already(String p_Already) {
		P_Already = p_Already;
	}
	public String getP_AlreadyPay() {
		return P_AlreadyPay;
	}
	public void setP_AlreadyPay(String p_AlreadyPay) {
		P_AlreadyPay = p_AlreadyPay;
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
	public List<GroupBuyDetail> getDetail() {
		return Detail;
	}
	public void setDetail(List<GroupBuyDetail> detail) {
		Detail = detail;
	}

	public int getSize() {
		return Size;
	}
	public void setSize(int size) {
		Size = size;
	}
	
}
