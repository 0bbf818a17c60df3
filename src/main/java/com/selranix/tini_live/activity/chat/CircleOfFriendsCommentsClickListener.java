/*
 * Opens the circle message list screen with the given comments and waits for its result under
 * request code 9998.
 */
package com.selranix.tini_live.activity.chat;

import android.content.Intent;
import android.view.View;

import java.io.Serializable;
import java.util.List;

class CircleOfFriendsCommentsClickListener implements View.OnClickListener {
    final CircleOfFriendsActivity activity;
    final List comments;

    CircleOfFriendsCommentsClickListener(CircleOfFriendsActivity activity, List comments) {
        this.activity = activity;
        this.comments = comments;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.context, CircleMessageActivity.class);
        // The raw List is cast to Serializable, so the caller must pass a serializable
        // implementation such as ArrayList, or the cast fails on click.
        intent.putExtra("CommentList", (Serializable) comments);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The friends-circle screen's result handling must match request code 9998.
        activity.startActivityForResult(intent, 9998);
    }
}
