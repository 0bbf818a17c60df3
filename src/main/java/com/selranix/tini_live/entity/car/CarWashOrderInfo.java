/*
 * Carries every field of one car-wash order. These cover the car's plate, type, colour and brand,
 * the parking spot, the contact name and number, and the state flags. They also cover special
 * requirements, location, price, dates, and any red packet or coupon used. Most values are
 * strings, including the yes/no flags and the red-packet and coupon amounts. The wash price is a
 * float, and the order and red-packet ids are ints. The class implements Serializable only, so it
 * is not a LitePal row; callers fill and read it through its accessors.
 */
package com.selranix.tini_live.entity.car;

import java.io.Serializable;

public class CarWashOrderInfo implements Serializable {
	
	private String orderNumber; //订单ID
	private String carCard; //车牌
	private String carInfoId; //车辆类型
	private String carColor; //颜色
	private String washTitle; //标题
	private String carBrand; //品牌说明
	private String carAddress; //车位
	private String realName; // carcard_holder
	private String contactNumber; //联系方式
	private String orderState; //订单状态
	private String ifPingJia; //是否评价
	private String ifJieDan; //是否被阶段了
	/**
	 * An int kept beside the string orderNumber; the two are set separately, and nothing here
	 * keeps them in step.
	 */
	private int carWashInfoId;  //订单ID
	private String Cid;   //客户ID
	private String IFWait;		//是否等待
	private String CCRId;		//相应车辆ID
	private String requirementStr; //特殊要求的字符串
    private String point; //经纬度
    /**
     * Every new order starts with "1001" and keeps that value until setActionHostType is called.
     */
    private String actionHostType = "1001"; //一般来说都是用户
	/**
	 * Held as a float, unlike redPrice and couponPrice, which are strings, so callers must convert
	 * the strings before doing arithmetic across these amounts.
	 */
	private float washPrice;  //洗车金额
	private String createDate; //下单日期
	private String washTime; //洗车时间
	
	/**
	 * Public and defaulting to 0, so an order that never had a red packet set reports 0 from
	 * getRedId.
	 */
	public int redId = 0; //使用的红包ID
	
	/**
	 * Public like redId and couponPrice, so callers may write these directly and skip the setters;
	 * both start as null.
	 */
	public String redPrice; //红包金额
	public String couponPrice; //优惠券金额
	
	public String getActionHostType() {
		return actionHostType;
	}
	public String getCCRId() {
		return CCRId;
	}
	public String getCarAddress() {
		return carAddress;
	}
	public String getCarBrand() {
		return carBrand;
	}
	public String getCarCard() {
		return carCard;
	}
	public String getCarColor() {
		return carColor;
	}
	public String getCarInfoId() {
		return carInfoId;
	}
	public int getCarWashInfoId() {
		return carWashInfoId;
	}
	public String getCid() {
		return Cid;
	}
	public String getContactNumber() {
		return contactNumber;
	}
	public String getCouponPrice() {
		return couponPrice;
	}
	public String getCreateDate() {
		return createDate;
	}
	public String getIFWait() {
		return IFWait;
	}
	public String getIfJieDan() {
		return ifJieDan;
	}
	public String getIfPingJia() {
		return ifPingJia;
	}
	public String getOrderNumber() {
		return orderNumber;
	}
	public String getOrderState() {
		return orderState;
	}
	public String getPoint() {
		return point;
	}
	public String getRealName() {
		return realName;
	}
	public int getRedId() {
		return redId;
	}
	public String getRedPrice() {
		return redPrice;
	}
	public String getRequirementStr() {
		return requirementStr;
	}
	public float getWashPrice() {
		return washPrice;
	}
	public String getWashTime() {
		return washTime;
	}
	public String getWashTitle() {
		return washTitle;
	}
	public void setActionHostType(String actionHostType) {
		this.actionHostType = actionHostType;
	}
	/**
	 * The parameter is named cCRId and the field is CCRId, so a plain assignment without this
	 * still reaches the field.
	 */
	public void setCCRId(String cCRId) {
		CCRId = cCRId;
	}
	public void setCarAddress(String carAddress) {
		this.carAddress = carAddress;
	}
	public void setCarBrand(String carBrand) {
		this.carBrand = carBrand;
	}
	public void setCarCard(String carCard) {
		this.carCard = carCard;
	}
	public void setCarColor(String carColor) {
		this.carColor = carColor;
	}
	public void setCarInfoId(String carInfoId) {
		this.carInfoId = carInfoId;
	}
	public void setCarWashInfoId(int carWashInfoId) {
		this.carWashInfoId = carWashInfoId;
	}
	public void setCid(String cid) {
		Cid = cid;
	}
	public void setContactNumber(String contactNumber) {
		this.contactNumber = contactNumber;
	}
	public void setCouponPrice(String couponPrice) {
		this.couponPrice = couponPrice;
	}
	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}
	public void setIFWait(String iFWait) {
		IFWait = iFWait;
	}
	public void setIfJieDan(String ifJieDan) {
		this.ifJieDan = ifJieDan;
	}
	public void setIfPingJia(String ifPingJia) {
		this.ifPingJia = ifPingJia;
	}
	public void setOrderNumber(String orderNumber) {
		this.orderNumber = orderNumber;
	}
	public void setOrderState(String orderState) {
		this.orderState = orderState;
	}
	public void setPoint(String point) {
		this.point = point;
	}
	public void setRealName(String realName) {
		this.realName = realName;
	}
	public void setRedId(int redId) {
		this.redId = redId;
	}
	public void setRedPrice(String redPrice) {
		this.redPrice = redPrice;
	}
	public void setRequirementStr(String requirementStr) {
		this.requirementStr = requirementStr;
	}
	public void setWashPrice(float washPrice) {
		this.washPrice = washPrice;
	}
	public void setWashTime(String washTime) {
		this.washTime = washTime;
	}
	public void setWashTitle(String washTitle) {
		this.washTitle = washTitle;
	}
}
