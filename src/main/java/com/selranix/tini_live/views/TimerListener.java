package com.selranix.tini_live.views;

/**
 * Receives countdown events from a TimerTextView.
 */
public interface TimerListener {
    void onTimerFinished(TimerTextView view, Object payload);

    // called when it reaches pre-set `near the end`,
    // such as times labels should be refreshed now
    void onAlmostFinished();
}
