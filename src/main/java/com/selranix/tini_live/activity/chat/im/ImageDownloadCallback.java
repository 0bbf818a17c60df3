/*
 * Completes the file download for a single chat message. The saved path is written to the stored
 * rows with that uuid and to the in-memory message, which then goes to the chat listener if one is
 * set, or to a notification otherwise. A failed download is dropped without notice.
 */
package com.selranix.tini_live.activity.chat.im;

import com.squareup.okhttp.Request;
import com.selranix.tini_live.entity.chat.MessageInfo;
import com.selranix.tini_live.util.HttpCallback;

class ImageDownloadCallback extends HttpCallback<String> {

    final ChatEventHandler parent;
    final MessageInfo message;

    ImageDownloadCallback(ChatEventHandler parent, MessageInfo message) {
        super();
        this.parent = parent;
        this.message = message;
    }

    @Override
    public void onFailure(Request arg0, Exception arg1) {
    }

    @Override
    public void onSuccess(String path) {
        MessageInfo info = new MessageInfo();
        info.setLocalFilePath(path);
        info.updateAll("uuid=?", message.getUuid());
        message.setLocalFilePath(path);
        if (ChatEventHandler.chatMessageListener != null) {
            ChatEventHandler.chatMessageListener.onMessageAdded(message);
        } else {
            parent.notificationHelper.showMessageNotification(message, message.getSender().hashCode());
        }
    }

}
