/*
 * Singleton store for roster rows (the per-account contact list), plus the display-name rule used
 * for chat titles. Updates select rows by myUsername and friendUsername, relation changes select
 * by uuid, and findByFriendUsername and findFriendByRelation match friendUsername alone.
 * getDisplayName reads the logged-in user from UserPrefs so the user's own name can be shown.
 */
package com.selranix.tini_live.activity.chat.dao;

import android.content.ContentValues;
import android.content.Context;

import com.selranix.tini_live.entity.chat.RosterInfo;
import com.selranix.tini_live.modle.customer.UserInfo;
import com.selranix.tini_live.prefs.UserPrefs;

import java.util.List;

import org.litepal.crud.DataSupport;

public class RosterDao {
	private static RosterDao instance;

	public static synchronized RosterDao getInstance() {
		if (instance == null) {
			instance = new RosterDao();
		}
		return instance;
	}

	/**
	 * Name precedence is a non-empty remark name, else the friend's nickname; without a roster
	 * row, it is the logged-in user's nickname when friendUsername is their own, else
	 * friendUsername itself. For example, a row with remark "" and nickname "Moon" yields "Moon".
	 */
	public String getDisplayName(Context context, String friendUsername) {
		UserInfo u = UserPrefs.getInstance(context).loadUser();
		String displayName = "";
		RosterInfo friend = findByFriendUsername(friendUsername);
		if(friend != null){
			if(friend.getRemarkName()!=null && !friend.getRemarkName().equals("")){
				displayName = friend.getRemarkName();
			}else{
				displayName = friend.getFriendNickName();
			}
		}else{
			if(friendUsername.equals(u.getCUserName())){
				displayName = u.getCNickName();
			}else{
				displayName = friendUsername;
			}
		}
		return displayName;
	}

	/**
	 * Up to 50 of username's contacts, most recent contact first; rows with lastContactTimeStamp
	 * of -1 or less are left out.
	 */
	public List<RosterInfo> listRoster(String username) {
		List<RosterInfo> rosterList = DataSupport
				.where("myUsername=? and lastContactTimeStamp>-1", username)
				.limit(50).order("lastContactTimeStamp desc")
				.find(RosterInfo.class);
		return rosterList;
	}

	public void updateRoster(RosterInfo roster) {
		// Both myUsername and friendUsername must be set on roster, since together they select the
		// rows to rewrite.
		roster.updateAll("myUsername=? and friendUsername=?", roster.getMyUsername(), roster.getFriendUsername());
	}

	/**
	 * Changes only the relation column of rows with this uuid, leaving their other columns
	 * untouched.
	 */
	public void updateRelation(String relation,String uuid) {
		ContentValues values = new ContentValues();
		values.put("relation", relation);
		DataSupport.updateAll(RosterInfo.class, values,"uuid = ?",uuid);
	}

	public RosterInfo findByFriendUsername(String username) {
		List<RosterInfo> l = DataSupport
				.where("friendUsername=?", username).find(
						RosterInfo.class);
		if (l != null && l.size() > 0) {
			return l.get(0);
		}
		return null;
	}
	
	public void saveRoster(RosterInfo roster){
		roster.save();
	}

	/**
	 * First row for username whose relation is "4" or "5"; null when none matches.
	 */
	public RosterInfo findFriendByRelation(String username) {
		List<RosterInfo> l = DataSupport
				.where("friendUsername=? " + "and (relation=? or relation=?) ",
						username, "4", "5").find(RosterInfo.class);
		if (l != null && l.size() > 0) {
			return l.get(0);
		}
		return null;
	}

	public RosterInfo findByUuid(String uuid) {
		List<RosterInfo> l = DataSupport
				.where("uuid=?", uuid)
				.find(RosterInfo.class);
		if (l != null && l.size() > 0) {
			return l.get(0);
		}
		return null;
	}

}
