package com.selranix.tini_live.views;

/**
 * Reports the end of a recording, with the file name and duration, or its cancellation.
 */
public interface RecordCallback {
    void onRecordFinished(String filename, int duration);
    void onRecordCancel();
}
