/*
 * Stores one contact of a user's friend list as a LitePal row: the owner's username, the friend's
 * username, nickname and avatar URL, profile text, a relation code and two timestamps.
 * MessageInfo.getRosterInfo finds entries by friendUsername, so that field is what chat messages
 * are matched on. The messgaes list holds this roster's chat messages in memory and is handed out
 * by reference.
 */
package com.selranix.tini_live.entity.chat;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class RosterInfo extends DataSupport implements Serializable {
	/**
	 * The relation codes are the plain strings "1" to "5", and relation is a String, so checks
	 * must compare it with these constants using equals.
	 */
	public static final String RELATION_01 = "1";
	public static final String RELATION_02 = "2";
	public static final String RELATION_03 = "3";
	public static final String RELATION_04 = "4";
	public static final String RELATION_05 = "5";

	/**
	 * Row key that LitePal assigns on save; it stays 0 until the entry is saved or set.
	 */
	private int id;
	private String uuid;
	private String myUsername;// 拥有此Roster用户的名
	private String tiniAccount;
	private String friendUsername;// 好友的用户名
	private String friendNickName;// 好友的昵称
	private String friendHeadUrl;// 好友的头像url
	private String relation;
	private long timeStamp;
	/**
	 * A new entry starts with this fixed code instead of null, so getSex returns a non-null value
	 * unless setSex is given null.
	 */
	private String sex = "1001";
	private String area;// 地区
	private String declaration;// 个人声明
	private String remarkName;// 备注
	private String sayHello;// 打招呼的内容
	private String sortLetters;
	/**
	 * Starts at -1 rather than 0, so a roster whose last contact time was never assigned can be
	 * found by testing for -1.
	 */
	private long lastContactTimeStamp = -1;

	// 当前Roster拥有的所有聊天消息
	private List<MessageInfo> messgaes = new ArrayList<>();

	public String getArea() {
		return area;
	}

	public String getDeclaration() {
		return declaration;
	}

	public String getFriendHeadUrl() {
		return friendHeadUrl;
	}

	public String getFriendNickName() {
		return friendNickName;
	}

	public String getFriendUsername() {
		return friendUsername;
	}

	public int getId() {
		return id;
	}

	public long getLastContactTimeStamp() {
		return lastContactTimeStamp;
	}

	/**
	 * Returns the live list, not a copy, so adding or removing messages through it changes this
	 * roster directly. The list is an empty ArrayList on construction and becomes null only
	 * through setMessgaes(null).
	 */
	public List<MessageInfo> getMessgaes() {
		return messgaes;
	}

	public String getMyUsername() {
		return myUsername;
	}

	public String getRelation() {
		return relation;
	}

	public String getRemarkName() {
		return remarkName;
	}

	public String getSayHello() {
		return sayHello;
	}

	public String getSex() {
		return sex;
	}

	public String getSortLetters() {
		return sortLetters;
	}

	public long getTimeStamp() {
		return timeStamp;
	}

	public String getTiniAccount() {
		return tiniAccount;
	}

	public String getUuid() {
		return uuid;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public void setDeclaration(String declaration) {
		this.declaration = declaration;
	}

	public void setFriendHeadUrl(String friendHeadUrl) {
		this.friendHeadUrl = friendHeadUrl;
	}

	public void setFriendNickName(String friendNickName) {
		this.friendNickName = friendNickName;
	}

	public void setFriendUsername(String friendUsername) {
		this.friendUsername = friendUsername;
	}


	public void setId(int id) {
		this.id = id;
	}

	public void setLastContactTimeStamp(long lastContactTimeStamp) {
		this.lastContactTimeStamp = lastContactTimeStamp;
	}

	public void setMessgaes(List<MessageInfo> messgaes) {
		this.messgaes = messgaes;
	}

	public void setMyUsername(String myUsername) {
		this.myUsername = myUsername;
	}

	public void setRelation(String relation) {
		this.relation = relation;
	}

	public void setRemarkName(String remarkName) {
		this.remarkName = remarkName;
	}

	public void setSayHello(String sayHello) {
		this.sayHello = sayHello;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public void setSortLetters(String sortLetters) {
		this.sortLetters = sortLetters;
	}

	public void setTimeStamp(long timeStamp) {
		this.timeStamp = timeStamp;
	}

	public void setTiniAccount(String tiniAccount) {
		this.tiniAccount = tiniAccount;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	@Override
	public String toString() {
		// Leaves out the messgaes list, which keeps the output short and stops each message's
		// rosterInfo from being printed back into this string.
		return "RosterInfo{" +
				"id=" + id +
				", uuid='" + uuid + '\'' +
				", myUsername='" + myUsername + '\'' +
				", tiniAccount='" + tiniAccount + '\'' +
				", friendUsername='" + friendUsername + '\'' +
				", friendNickName='" + friendNickName + '\'' +
				", friendHeadUrl='" + friendHeadUrl + '\'' +
				", relation='" + relation + '\'' +
				", timeStamp=" + timeStamp +
				", sex='" + sex + '\'' +
				", area='" + area + '\'' +
				", declaration='" + declaration + '\'' +
				", remarkName='" + remarkName + '\'' +
				", sayHello='" + sayHello + '\'' +
				", sortLetters='" + sortLetters + '\'' +
				", lastContactTimeStamp=" + lastContactTimeStamp +
				'}';
	}
}
