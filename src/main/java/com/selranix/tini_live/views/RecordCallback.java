package com.selranix.tini_live.views;

/**
 * Reports the start of a recording, when the output path is to be set, and its end, with the
 * file name and duration.
 */
public interface RecordCallback {
    void onRecordFinished(String filename, int duration);
    void onRecordStart();
}
