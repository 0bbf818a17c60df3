/*
 * Computes fixed directory paths under the external storage root once, when the class loads.
 * Nothing here creates the directories.
 */
package com.selranix.tini_live.net;

import android.os.Environment;

import java.io.File;

public class StoragePaths {
    /**
     * This is initialised before the static block below, which relies on it, because static
     * initialisers run in source order.
     */
    public static final String externalStorageRoot = Environment
            .getExternalStorageDirectory().getPath();
    public static final String appRootDir;
    public static final String logDir;
    public static final String webviewDir;
    public static final String cacheDir;
    public static final String commonResCacheDir;
    public static final String resCacheDir;
    public static final String chatDir;
    public static final String voiceDir;
    public static final String imageDir;

    static {
        appRootDir = externalStorageRoot + File.separator + "tini-live";
        logDir = appRootDir + File.separator + "log";
        webviewDir = appRootDir + File.separator + "webview";
        cacheDir = webviewDir + File.separator + "cache";
        commonResCacheDir = appRootDir + File.separator + "res-cache" + File.separator + "common";
        resCacheDir = appRootDir + File.separator + "res-cache";

        chatDir = appRootDir + File.separator + "Chat";
        // Unlike the other paths, voiceDir and imageDir end with a separator, so a file name is
        // appended directly, as in voiceDir + name.
        voiceDir = chatDir + File.separator + "voice" + File.separator;
        imageDir = chatDir + File.separator + "image" + File.separator;
    }

}
