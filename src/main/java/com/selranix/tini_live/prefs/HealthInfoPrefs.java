/*
 * Stores three fields of a HealthPersonalInfo in the TINI_SETTING preferences through PrefsHelper
 * and restores them. saveHealthInfo writes the fields and loadHealthInfo builds a fresh object
 * from the same keys, so the key strings in both methods must match.
 */
package com.selranix.tini_live.prefs;

import android.content.Context;

import com.selranix.tini_live.entity.communityhealth.HealthPersonalInfo;
import com.selranix.tini_live.net.PrefsHelper;

public class HealthInfoPrefs {
	private static HealthInfoPrefs instance;
	private PrefsHelper prefs = null;

	public HealthInfoPrefs(Context context) {
		prefs = PrefsHelper.getInstanceForName(context, "TINI_SETTING");
	}

	/**
	 * The first call's context builds the single instance, and later calls return that instance
	 * and ignore their own context.
	 */
	public static HealthInfoPrefs getInstance(Context context) {
		if (instance == null) {
			synchronized (UserPrefs.class) {
				instance = new HealthInfoPrefs(context);
			}
		}
		return instance;
	}
	
	public void saveHealthInfo(HealthPersonalInfo healthPersonalInfo) {
		prefs.putString("H_CEX_Id", String.valueOf(healthPersonalInfo.getH_CEX_Id()));
		prefs.putString("PatientName", healthPersonalInfo.getUserName());
		prefs.putString("CardId", healthPersonalInfo.getCardNo());
	}
	
	public HealthPersonalInfo loadHealthInfo(){
		HealthPersonalInfo healthPersonalInfo = new HealthPersonalInfo();
		// The id is stored as its decimal string, so an id that was never saved reads the default
		// "0" and loads as 0.
		healthPersonalInfo.setH_CEX_Id(Integer.valueOf(prefs.getString("H_CEX_Id", "0")));
		healthPersonalInfo.setUserName(prefs.getString("PatientName", ""));
		healthPersonalInfo.setCardNo(prefs.getString("CardId", ""));
		return healthPersonalInfo;
	}
	
}
