/*
 * Keeps the logged-in user's profile both in the TINI_SETTING preferences and in memory. saveUser
 * sets the logged-in flag and writes every field. loadUser rebuilds a UserInfo from those keys
 * only while the flag is set. Each update method changes one field in both the in-memory user and
 * the preferences, so it needs an earlier saveUser, or a loadUser made while logged in.
 */
package com.selranix.tini_live.prefs;

import android.content.Context;

import com.selranix.tini_live.modle.customer.UserInfo;
import com.selranix.tini_live.net.PrefsHelper;
import com.selranix.tini_live.util.DateUtils;

public class UserPrefs {
	private static UserPrefs instance;
	/**
	 * Holds the last user saved or loaded, and stays null until one of those runs.
	 */
	private UserInfo user = null;
	private PrefsHelper prefs = null;

	public UserPrefs(Context context) {
		prefs = PrefsHelper.getInstanceForName(context, "TINI_SETTING");
	}

	/**
	 * Builds the single instance from the first caller's context, and later contexts are ignored.
	 */
	public static UserPrefs getInstance(Context context) {
		if (instance == null) {
			synchronized (UserPrefs.class) {
				instance = new UserPrefs(context);
			}
		}
		return instance;
	}

	public void saveUser(UserInfo user) {
		// The flag is written first, and loadUser checks it to decide whether any stored field is
		// read at all.
		setLoggedIn(true);
		prefs.putBoolean("IsModfiy", false);
		prefs.putString("UserName", user.getCUserName());
		prefs.putString("Password", user.getCPassword());
		prefs.putString("CustomType", user.getCustomType());
		prefs.putString("TBaoMoney", user.getTBaoMoney());
		prefs.putString("TBaoId", user.getTid());
		prefs.putString("LaundryCardMoney", user.getLaundryCardMoney());
		prefs.putString("WId", user.getWid());
		// Only strings longer than 10 characters, the length of a bare yyyy-MM-dd date, are
		// parsed. A date-only value or an empty string stores 0, and so does any text that
		// parseToMillis fails to parse.
		if (user.getLastLoginTime() != null && user.getLastLoginTime().length() > 10) {
			prefs.putLong("LastLoginTime",
					DateUtils.parseToMillis(user.getLastLoginTime(), "yyyy-MM-dd HH:mm:ss"));
		} else {
			prefs.putLong("LastLoginTime", 0);
		}
		prefs.putString("CMobile", user.getCMobile());
		prefs.putString("CRealName", user.getCRealName());
		prefs.putString("HeadPath", user.getCHeaderPhoto());
		prefs.putString("Id", user.getId());
		prefs.putString("NickName", user.getCNickName());
		prefs.putString("CSexType", user.getCSexType());
		prefs.putString("LoginGuid", user.getLoginGuid());
		prefs.putString("GradeName", user.getCGName());
		prefs.putString("Identity", user.getIdentity());
		prefs.putString("LaundryCard", user.getLaundryCard());
		prefs.putString("Area", user.getArea());
		prefs.putString("Address", user.getCAddress());
		prefs.putString("TBaoCard", user.getTBaoCard());
		prefs.putString("ValuesInfo", user.getValuesInfo());
		// Keeps the caller's own object as the in-memory user, so later updates change that same
		// object.
		this.user = user;
	}
	
	/**
	 * Like every update method here, this writes the value to the cached user and to the
	 * preferences, and it throws NullPointerException if no user has been saved or loaded yet.
	 */
	public void updateMobile(String mobile){
		this.user.setCMobile(mobile);
		prefs.putString("CMobile", mobile);
	}
	
	public void updateLaundryCardMoney(String laundryCardMoney){
		this.user.setLaundryCardMoney(laundryCardMoney);
		prefs.putString("LaundryCardMoney", laundryCardMoney);
	}

	/**
	 * Only changes the flag, so the stored profile fields stay in place after logging out.
	 */
	public void setLoggedIn(boolean login) {
		prefs.putBoolean("AppIsLogin", login);
	}

	public boolean isLoggedIn() {
		return prefs.getBoolean("AppIsLogin", false);
	}

	/**
	 * When the flag is not set, no field is read and the method returns whatever user is already
	 * cached, which is null on a fresh instance. Each call made while logged in replaces the cache
	 * with a new object.
	 */
	public UserInfo loadUser() {
		if (isLoggedIn()) {
			user = new UserInfo();
			user.setId(prefs.getString("Id", ""));
			user.setCUserName(prefs.getString("UserName", ""));
			user.setCPassword(prefs.getString("Password", ""));
			user.setCustomType(prefs.getString("CustomType", ""));
			user.setTBaoMoney(prefs.getString("TBaoMoney", ""));
			user.setTid(prefs.getString("TBaoId", ""));
			user.setLoginGuid(prefs.getString("LoginGuid", ""));
			user.setLaundryCardMoney(prefs.getString("LaundryCardMoney", ""));
			user.setWid(prefs.getString("WId", ""));
			user.setCMobile(prefs.getString("CMobile", ""));
			user.setCRealName(prefs.getString("CRealName", ""));
			user.setCHeaderPhoto(prefs.getString("HeadPath", ""));
			// Zero marks a missing time and loads as an empty string. Any other value is formatted
			// back into the same pattern that saveUser parsed.
			if (prefs.getLong("LastLoginTime", 0) == 0L) {
				user.setLastLoginTime("");
			} else {
				user.setLastLoginTime(DateUtils.formatMillis(prefs.getLong("LastLoginTime", 0),
						"yyyy-MM-dd HH:mm:ss"));
			}
			user.setCNickName(prefs.getString("NickName", ""));
			user.setCGName(prefs.getString("GradeName", ""));
			user.setIdentity(prefs.getString("Identity", ""));
			user.setLaundryCard(prefs.getString("LaundryCard", ""));
			user.setTBaoCard(prefs.getString("TBaoCard", ""));
			user.setArea(prefs.getString("Area", ""));
			user.setCAddress(prefs.getString("Address", ""));
			user.setCSexType(prefs.getString("CSexType", ""));
			user.setValuesInfo(prefs.getString("ValuesInfo", ""));
		}
		return user;
	}

	public void updateTBaoMoney(String tbaoMoney) {
		this.user.setTBaoMoney(tbaoMoney);
		prefs.putString("TBaoMoney", tbaoMoney);
	}

	public void updateTBaoCard(String tbaoCard) {
		this.user.setTBaoCard(tbaoCard);
		prefs.putString("TBaoCard", tbaoCard);
	}
	
	public void updateLaundryCard(String laundryCard) {
		this.user.setLaundryCard(laundryCard);
		prefs.putString("LaundryCard", laundryCard);
	}
	
	public void updateNickName(String nickName) {
		this.user.setCNickName(nickName);
		prefs.putString("NickName", nickName);
	}

	public void updateSexType(String sexType) {
		this.user.setCSexType(sexType);
		prefs.putString("CSexType", sexType);
	}

	public void updateAddress(String address) {
		this.user.setCAddress(address);
		prefs.putString("Address", address);
	}
	
	public void updateArea(String area) {
		this.user.setArea(area);
		prefs.putString("Area", area);
	}
}
