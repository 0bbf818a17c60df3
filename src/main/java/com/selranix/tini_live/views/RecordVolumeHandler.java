/*
 * Sets the shared static mic icon to micIcons[msg.what], so what must be a valid index into that
 * array.
 */
package com.selranix.tini_live.views;

import android.os.Handler;
import android.os.Message;

class RecordVolumeHandler extends Handler {
    @Override
    public void handleMessage(Message msg) {
        RecordButton.micIcon.setImageResource(RecordButton.micIcons[msg.what]);
    }
}
