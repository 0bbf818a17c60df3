/*
 * Starts the download of a chat message's attachment, choosing the URL and the local folder by
 * file type.
 */
package com.selranix.tini_live.activity.chat.im;

import com.selranix.tini_live.entity.chat.MessageInfo;
import com.selranix.tini_live.net.StoragePaths;
import com.selranix.tini_live.util.HttpCallback;
import com.selranix.tini_live.util.HttpHelper;

public class FileDownloadHelper {

    public static String thumbPrefix = "thumb_";

    public static void download(MessageInfo message, HttpCallback callback) {
        String storagePath = null;
        String url = null;
        if (message.getFileType().equals("image")) {
            // images are fetched as their thumbnail
            String prefix = HttpHelper.parentPath(message.getFileUrl());
            // The thumbnail name is thumb_ plus the file's last path segment, so a.jpg becomes
            // thumb_a.jpg, joined to the URL's parent path.
            String filename = FileDownloadHelper.thumbPrefix + HttpHelper.lastSegment(message.getFileUrl());
            url = prefix + filename;
            storagePath = StoragePaths.imageDir;
        } else if (message.getFileType().equals("voide")) {
            url = message.getFileUrl();
            storagePath = StoragePaths.voiceDir;
        }
        HttpHelper.downloads().download(url, storagePath, callback);
    }
}
