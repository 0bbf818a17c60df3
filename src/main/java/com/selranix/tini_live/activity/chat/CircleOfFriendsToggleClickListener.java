/*
 * Switches between the emoji panel and the soft keyboard in the friends-circle feed. A visible
 * panel is hidden and the keyboard shown; otherwise the keyboard is hidden before the panel is
 * made visible.
 */
package com.selranix.tini_live.activity.chat;

import android.view.View;

class CircleOfFriendsToggleClickListener implements View.OnClickListener {
    final CircleOfFriendsActivity activity;

    CircleOfFriendsToggleClickListener(CircleOfFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.emoteInputView.isShown()) {
            activity.emoteInputView.setVisibility(View.GONE);
            activity.showKeyboard();
        } else {
            activity.hideKeyboard2();
            activity.emoteInputView.setVisibility(View.VISIBLE);
        }
    }
}
