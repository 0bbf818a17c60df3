/*
 * Holds one chat user's account and profile. It covers the account name, password, user and nick
 * names, sex, avatar URL, signature and area. It also covers the device model, channel, last-login
 * time, position and address, plus a greeting and a uuid. The class is Serializable but not a
 * LitePal row. Every field except mId is public, so callers can read and write values directly or
 * through the accessors.
 */
package com.selranix.tini_live.entity.chat;

import java.io.Serializable;

public class IMUser implements Serializable {
	
	private static final long serialVersionUID = 1L;
	/**
	 * A boxed Long, unlike the long mId of the topic and comment classes, so it starts as null and
	 * getmId can return null; unboxing that result into a long throws a NullPointerException.
	 */
	private Long mId;	
	public String tiniAccount;
	public String password;
	public String userName;
	public String nickName;
	/**
	 * Each new instance starts with "1"; other values come only through setSex or direct
	 * assignment.
	 */
	public String sex = "1";
	public String headUrl;
	public String declaration; // 签名
	public String area; // 所在地区
	public String deviceModel; // 设备型号
	public String channel; // 渠道
	/**
	 * The last-login time is kept as a string, and the position as one string holding both
	 * coordinates.
	 */
	public String lastLoginTimeStamp; // 最后登录时间
	public String lastLoginPoint; // 最后登录位置的经纬度
	public String lastLoginAddress; // 最后登录位置对应的地址
	public String sayHello; // fromFriend
	public String uuid; // fromFriend
	public String getArea() {
		return area;
	}
	public String getChannel() {
		return channel;
	}
	public String getDeclaration() {
		return declaration;
	}
	public String getDeviceModel() {
		return deviceModel;
	}
	public String getHeadUrl() {
		return headUrl;
	}
	public String getLastLoginAddress() {
		return lastLoginAddress;
	}
	public String getLastLoginPoint() {
		return lastLoginPoint;
	}
	public String getLastLoginTimeStamp() {
		return lastLoginTimeStamp;
	}
	public String getNickName() {
		return nickName;
	}
	public String getPassword() {
		return password;
	}
	public String getSayHello() {
		return sayHello;
	}
	public String getSex() {
		return sex;
	}
	public String getTiniAccount() {
		return tiniAccount;
	}
	public String getUserName() {
		return userName;
	}
	public String getUuid() {
		return uuid;
	}
	public Long getmId() {
		return mId;
	}
	public void setArea(String area) {
		this.area = area;
	}
	public void setChannel(String channel) {
		this.channel = channel;
	}
	public void setDeclaration(String declaration) {
		this.declaration = declaration;
	}
	public void setDeviceModel(String deviceModel) {
		this.deviceModel = deviceModel;
	}
	public void setHeadUrl(String headUrl) {
		this.headUrl = headUrl;
	}
	public void setLastLoginAddress(String lastLoginAddress) {
		this.lastLoginAddress = lastLoginAddress;
	}
	public void setLastLoginPoint(String lastLoginPoint) {
		this.lastLoginPoint = lastLoginPoint;
	}
	public void setLastLoginTimeStamp(String lastLoginTimeStamp) {
		this.lastLoginTimeStamp = lastLoginTimeStamp;
	}
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	public void setSayHello(String sayHello) {
		this.sayHello = sayHello;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}
	public void setTiniAccount(String tiniAccount) {
		this.tiniAccount = tiniAccount;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public void setUuid(String uuid) {
		this.uuid = uuid;
	}
	public void setmId(Long mId) {
		this.mId = mId;
	}
	
}
