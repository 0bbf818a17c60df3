/*
 * Keeps the chat list at its newest message whenever a layout pass finds the root layout much
 * shorter than the window's root view, as when the keyboard takes space.
 */
package com.selranix.tini_live.activity.chat.message;

import android.view.ViewTreeObserver;

class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final BaseMessageActivity activity;

    KeyboardLayoutListener(BaseMessageActivity baseMessageActivity) {
        this.activity = baseMessageActivity;
    }

    @Override
    public void onGlobalLayout() {
        // For example, a 1920 px root view and a 1100 px layout differ by 820, which is more than
        // 100, so the list scrolls unless listTouched is set.
        if (activity.rootLayout.getRootView().getHeight() - activity.rootLayout.getHeight() > 100
                && !activity.listTouched) {
            activity.listView.setSelection(activity.listView.getBottom());
        }
    }
}
