/*
 * Switches between the emoji panel and the soft keyboard on the detail screen. If the panel is
 * showing, it is hidden and the keyboard opened; otherwise the keyboard is hidden before the panel
 * is made visible.
 */
package com.selranix.tini_live.activity.chat;

import android.view.View;

class CircleMessageInfoToggleClickListener implements View.OnClickListener {
    final CircleMessageInfoActivity activity;

    CircleMessageInfoToggleClickListener(CircleMessageInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.emoteInputView.isShown()) {
            activity.emoteInputView.setVisibility(View.GONE);
            activity.showInput();
        } else {
            activity.hideInput();
            activity.emoteInputView.setVisibility(View.VISIBLE);
        }
    }
}
