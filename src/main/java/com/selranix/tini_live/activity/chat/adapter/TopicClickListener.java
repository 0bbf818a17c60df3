/*
 * Handles clicks on a topic row by opening the comment popup. It combines the row's topic and
 * views with the adapter's shared context, message manager, current user, topic source and dialog.
 */
package com.selranix.tini_live.activity.chat.adapter;

import android.view.View;

import com.selranix.tini_live.dialog.CommentPopupHelper;
import com.selranix.tini_live.entity.chat.IMTopic;

class TopicClickListener implements View.OnClickListener {
    final ReleaseStateAdapter adapter;
    final IMTopic topic;
    final TopicViewHolder holder;

    TopicClickListener(ReleaseStateAdapter releaseStateAdapter, IMTopic iMTopic, TopicViewHolder topicViewHolder) {
        this.adapter = releaseStateAdapter;
        this.topic = iMTopic;
        this.holder = topicViewHolder;
    }

    @Override
    public void onClick(View view) {
        // The id is looked up from the topic id as text and the current user's name. It is handed
        // to the popup together with the row's comment icon, comment list and zan layout.
        long recordId = adapter.messageManager.getPendingCommentId(String.valueOf(this.topic.getId()), adapter.currentUser.getCUserName());
        CommentPopupHelper.showCommentPopup(adapter.context, recordId, this.holder.commentImage, adapter.topicSource, adapter.dialog, this.holder.commentList, this.holder.zanLayout);
    }
}
