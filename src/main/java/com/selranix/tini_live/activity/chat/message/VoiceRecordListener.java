/*
 * Connects the record button to sending. Each recording gets a fresh .amr file in the voice
 * directory, and each finished recording is sent through sendFileMessage.
 */
package com.selranix.tini_live.activity.chat.message;

import com.selranix.tini_live.net.StoragePaths;
import com.selranix.tini_live.util.StorageUtils;
import com.selranix.tini_live.views.RecordCallback;

import java.util.UUID;

class VoiceRecordListener implements RecordCallback {
    final ChatActivity activity;

    VoiceRecordListener(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    @Override
    public void onRecordStart() {
        // A random UUID makes each file name unique. The file is created before recording starts,
        // and its path is given to the record button as the output path.
        String str = StoragePaths.voiceDir + UUID.randomUUID().toString() + ".amr";
        StorageUtils.createFileIfAbsent(str);
        activity.recordButton.setOutputPath(str);
    }

    @Override
    public void onRecordFinished(String str, int i) {
        // The recorder's int is passed as text in the size slot, which sendFileMessage stores as
        // the message content, with a 20000 ms timeout like other files.
        activity.sendFileMessage(str, "", String.valueOf(i), "voide");
    }
}
