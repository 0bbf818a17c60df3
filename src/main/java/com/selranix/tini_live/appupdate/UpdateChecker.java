/*
 * Decides whether a newer app version exists: checkUpdate fetches the version JSON, and
 * parseUpdateInfo turns it into an UpdateInfo through CarInfoItemClickListener.parse. It stores
 * the fields in the TINI_SETTING preferences and compares the version code with the installed one.
 * getUpdateInfo returns the last parsed result, so it is meaningful only after checkUpdate.
 */
package com.selranix.tini_live.appupdate;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.selranix.tini_live.net.PrefsHelper;

/**
 * 检查升级动作(check is need update)
 */
public class UpdateChecker {
    // 服务端获取版本信息的链接
    private String versionUrl;
    private Activity activity;
    private PrefsHelper settings;
    private UpdateInfo updateInfo = null;

    // 构造函数 VersionUrl(服务器链接),
    public UpdateChecker(String versionUrl, Activity activity) {
        this.versionUrl = versionUrl;
        this.activity = activity;
        settings = PrefsHelper.getInstanceForName(activity, "TINI_SETTING");
    }

    /**
     * 获取当前程序的版本号
     */
    private int getLocalVersionCode(Context context) {
        // Stays 0 when the package lookup fails, so any positive server code then counts as newer.
        int code = 0;
        try {
            code = context.getPackageManager().getPackageInfo(
                    "com.selranix.tini_live", 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return code;
    }

    /**
     * 更新信息流数据解析
     *
     * @param json
     *            服务器端的json格式
     */
    private boolean parseUpdateInfo(String json) {
        int code = getLocalVersionCode(activity);
        try {
            // json解析json
            updateInfo = CarInfoItemClickListener.parse(json);
            if (updateInfo != null) {
                // Both numbers are parsed before any preference is written, so a non-numeric
                // version code or size throws, is caught and leaves the stored values unchanged.
                int code1 = Integer.valueOf(updateInfo.getVersionCode());
                settings.putLong("serviceSize",Long.parseLong(updateInfo.getSize()));
                settings.putString("serviceFileName",updateInfo.getFileName());
                settings.putString("serviceUrl",updateInfo.getUrl());
                settings.putString("serviceIsCoercive",updateInfo.getCoercive());
                settings.putInt("serviceCode",code1);
                // Example: server code 12 against local 10 returns true; equal codes return false.
                if (code1 > code)
                    return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public UpdateInfo getUpdateInfo(){
        return updateInfo;
    }
    /*
     * 检查升级
     */
    public boolean checkUpdate() {
        // 远程调用web端的类，获取JSON格式的版本信息
        String json = new RemoteTextFetcher().fetchText(versionUrl);
        // fetchText returns an empty string on failure, which means no update; it blocks on the
        // network, so checkUpdate must run off the UI thread.
        if (!json.equals("")) {
            return parseUpdateInfo(json);
        }
        return false;
    }

}
