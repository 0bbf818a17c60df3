/*
 * Saves an ESiteInfo's number, town name and name in the TINI_SETTING preferences and reloads
 * them. UserPrefs and HealthInfoPrefs use the same file, so these keys must stay distinct from
 * theirs.
 */
package com.selranix.tini_live.prefs;

import android.content.Context;

import com.selranix.tini_live.entity.site.ESiteInfo;
import com.selranix.tini_live.net.PrefsHelper;

public class SiteInfoPrefs {
	private static SiteInfoPrefs instance;
	private PrefsHelper prefs = null;

	public SiteInfoPrefs(Context context) {
		prefs = PrefsHelper.getInstanceForName(context, "TINI_SETTING");
	}

	/**
	 * Only the first caller's context is used, and each later call returns that same instance.
	 */
	public static SiteInfoPrefs getInstance(Context context) {
		if (instance == null) {
			synchronized (UserPrefs.class) {
				instance = new SiteInfoPrefs(context);
			}
		}
		return instance;
	}
	
	public void saveSiteInfo(ESiteInfo siteInfo) {
		prefs.putString("SiteNum", siteInfo.getVNum());
		prefs.putString("TownName", siteInfo.getTownName());
		prefs.putString("vName", siteInfo.getVName());
	}
	
	public ESiteInfo loadSiteInfo(){
		ESiteInfo siteInfo = new ESiteInfo();
		// Each read passes an empty-string default for keys that have not been written yet.
		siteInfo.setVNum(prefs.getString("SiteNum", ""));
		siteInfo.setTownName(prefs.getString("TownName", ""));
		siteInfo.setVName(prefs.getString("vName", ""));
		return siteInfo;
	}

}
