/*
 * Stores one friend of a local account as a LitePal row, tied to that account through createUser.
 * The row holds the friend's profile fields, a greeting text and a uuid. The state field marks
 * rows during a friend check, and createTime records when the object was built. toString prints
 * every field.
 */
package com.selranix.tini_live.entity.chat;

import java.io.Serializable;

import org.litepal.crud.DataSupport;

public class FriendInfo extends DataSupport implements Serializable {
	
	/**
	 * Fixed, so Java serialization compares against this value and not one computed from the class
	 * shape.
	 */
	private static final long serialVersionUID = 1L;
	private String createUser; //主账户的用户名
	private String userName;
	private String nickName;
	private String sex;
	private String headUrl;
	private String desc;
	private String area;
	private String tiniAccount;
	/**
	 * Every new instance starts at 1, and only setState changes it, so the -1 marking depends on
	 * callers.
	 */
	private int state = 1; //检测到用户的好友后会置为-1 ，操作完成后会置为1
	private String sayHello;
	private String uuid;
	/**
	 * Taken from the clock, in milliseconds since the epoch, when the object is constructed;
	 * setCreateTime can overwrite it.
	 */
	private long createTime = System.currentTimeMillis();
	
	public String getArea() {
		return area;
	}
	public long getCreateTime() {
		return createTime;
	}
	public String getCreateUser() {
		return createUser;
	}
	public String getDesc() {
		return desc;
	}
	public String getHeadUrl() {
		return headUrl;
	}
	public String getNickName() {
		return nickName;
	}
	public String getSayHello() {
		return sayHello;
	}
	public String getSex() {
		return sex;
	}
	public int getState() {
		return state;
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
	public void setArea(String area) {
		this.area = area;
	}
	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}
	public void setCreateUser(String createUser) {
		this.createUser = createUser;
	}
	public void setDesc(String desc) {
		this.desc = desc;
	}
	public void setHeadUrl(String headUrl) {
		this.headUrl = headUrl;
	}
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	public void setSayHello(String sayHello) {
		this.sayHello = sayHello;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}
	public void setState(int state) {
		this.state = state;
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
	@Override
	public String toString() {
		return "FriendInfo{" +
				"createUser='" + createUser + '\'' +
				", userName='" + userName + '\'' +
				", nickName='" + nickName + '\'' +
				", sex='" + sex + '\'' +
				", headUrl='" + headUrl + '\'' +
				", desc='" + desc + '\'' +
				", area='" + area + '\'' +
				", tiniAccount='" + tiniAccount + '\'' +
				", state=" + state +
				", sayHello='" + sayHello + '\'' +
				", uuid='" + uuid + '\'' +
				", createTime=" + createTime +
				'}';
	}
}
