/*
 * Finishes a file download for a batch chat message: the saved path is written to every stored
 * message with the same uuid, then a notification is shown. A failed download does nothing, so no
 * notification appears.
 */
package com.selranix.tini_live.activity.chat.im;

import com.squareup.okhttp.Request;
import com.selranix.tini_live.entity.chat.MessageInfo;
import com.selranix.tini_live.util.HttpCallback;

class FileDownloadCallback extends HttpCallback<String> {

    final ChatEventHandler parent;
    final MessageInfo message;

    FileDownloadCallback(ChatEventHandler parent, MessageInfo message) {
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
        parent.notificationHelper.showMessageNotification(message, message.getSender().hashCode());
    }

}
