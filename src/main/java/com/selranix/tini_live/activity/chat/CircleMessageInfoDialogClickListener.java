/*
 * Opens the comment popup for the topic on the detail screen. It passes the pending comment id
 * looked up for this topic and the current user, along with the icon, screen width, comment list
 * and zanLayout the popup receives.
 */
package com.selranix.tini_live.activity.chat;

import android.view.View;

import com.selranix.tini_live.dialog.CommentPopupHelper;

class CircleMessageInfoDialogClickListener implements View.OnClickListener {
    final CircleMessageInfoActivity activity;

    CircleMessageInfoDialogClickListener(CircleMessageInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The topic id is turned into a String because the pending comment lookup takes string
        // keys.
        long commentId = activity.commentManager.getPendingCommentId(String.valueOf(activity.topic.getId()), activity.userInfo.getCUserName());
        CommentPopupHelper.showCommentPopup(activity.context, commentId, activity.commentIcon, activity.screenWidth, activity, activity.commentList, activity.zanLayout);
    }
}
