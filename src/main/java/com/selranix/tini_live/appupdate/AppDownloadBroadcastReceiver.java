/*
 * Reacts to a broadcast by looking up the download whose id is stored under DL_ID in the
 * TINI_SETTING preferences. On success it builds the APK path from the public download directory
 * and the file name stored under DL_FileName, checks the archive against the running app and opens
 * the system installer. On failure it removes the download and overwrites the stored id, and any
 * other status is ignored.
 */
package com.selranix.tini_live.appupdate;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

import com.selranix.tini_live.net.PrefsHelper;

import java.io.File;
import java.util.Arrays;

/**
 * 监听app下载完成事件，并触发安装
 */
public class AppDownloadBroadcastReceiver extends BroadcastReceiver {

    private PrefsHelper settings;
    private DownloadManager downloadManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        settings = PrefsHelper.getInstanceForName(context, "TINI_SETTING");
        downloadManager = (DownloadManager) context.getSystemService(Context
                .DOWNLOAD_SERVICE);
        handleDownload(context, settings.getString("DL_FileName", ""));
    }

    /**
     * 处理下载过程中事件，下载成功 触发安装动作
     */
    private void handleDownload(Context context, String fileName) {
        DownloadManager.Query query = new DownloadManager.Query();
        // Filters on the stored download id, so only the download this app recorded is examined;
        // when moveToFirst is false, no such download exists and nothing is done.
        query.setFilterById(settings.getLong("DL_ID", 0L));
        Cursor cursor = downloadManager.query(query);
        if (cursor.moveToFirst()) {
            int status = cursor.getInt(cursor.getColumnIndex(DownloadManager
                    .COLUMN_STATUS));
            switch (status) {
                case DownloadManager.STATUS_SUCCESSFUL:
                    // The path must match where the download was saved: the public download
                    // directory joined with the stored file name.
                    installApk(Environment.getExternalStoragePublicDirectory("/download/").getAbsolutePath(),fileName, context);
                    break;
                case DownloadManager.STATUS_FAILED:
                    // 清除已下载的内容
                    downloadManager.remove(settings.getLong("DL_ID", 0L));
                    // Overwrites the stored id so later broadcasts stop querying the removed
                    // download.
                    settings.putLong("DL_ID", 0L);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 触发安装动作
     *
     * @param path
     *            APK包所在目录
     * @param fileName
     *            APK文件名
     * @param context
     *            调用该接口的Context
     */
    private void installApk(String path,String fileName, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        File file = new File(path,fileName);
        System.out.println(file.getPath());
        // The installer is opened only when the archive passes the package and signature check;
        // otherwise the method returns without notice.
        if (!isSignedLikeInstalledApp(context, file)) {
            return;
        }
        // NEW_TASK is needed because the context here is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(
                Uri.parse("file://" + file.getPath()),
                "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    /**
     * 检查APK的包名与签名是否与当前安装的应用一致
     */
    private boolean isSignedLikeInstalledApp(Context context, File file) {
        PackageManager pm = context.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(file.getPath(),
                PackageManager.GET_SIGNATURES);
        // Rejects the archive when it cannot be parsed, carries no signatures, or declares a
        // package name other than this app's.
        if (archive == null || archive.signatures == null
                || archive.signatures.length == 0
                || !context.getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            // Arrays.equals compares element by element, so the installed and archive signature
            // arrays must match in both content and order.
            return Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }
}
