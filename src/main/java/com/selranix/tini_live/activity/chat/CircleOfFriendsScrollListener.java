/*
 * Drives paging of the friends-circle feed. Any change in scroll state brings back the create
 * button and hides the comment editor. Reaching the end of the list asks the server for older
 * topics. The adapter's loading flag is set before the request is sent, so later scroll events
 * send nothing more until that flag is cleared.
 */
package com.selranix.tini_live.activity.chat;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selranix.cim.sdk.android.CIMPushManager;
import com.selranix.cim.sdk.server.constant.CIMConstant;
import com.selranix.netty.protocol.NettyProbuf;
import com.selranix.tini_live.entity.chat.IMTopic;

class CircleOfFriendsScrollListener extends RecyclerView.OnScrollListener {
    final CircleOfFriendsActivity activity;

    CircleOfFriendsScrollListener(CircleOfFriendsActivity activity) {
        this.activity = activity;
    }

    //滚动改变的回调
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Runs on every state change, including the start of a drag, so an open editor closes as
        // soon as the user scrolls.
        activity.createButton.setVisibility(View.VISIBLE);
        activity.editorLayout.setVisibility(View.GONE);
    }

    //滚动过程中的回调
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Loads only when no load is running, more pages exist, some topic is shown and the last
        // item is fully visible; for example item 19 of 20 items gives 19 + 1 == 20.
        if (!activity.releaseAdapter.isLoading() && activity.releaseAdapter.hasMore() && activity.releaseAdapter.getItemCount() > 1 &&
                activity.layoutManager.findLastCompletelyVisibleItemPosition() + 1 == activity.releaseAdapter.getItemCount()) {
            // Set before sending; otherwise every scroll pixel at the bottom would send another
            // request.
            activity.releaseAdapter.setLoading(true);
            NettyProbuf.SentBody.Builder body = NettyProbuf.SentBody.newBuilder();
            body.setKey(CIMConstant.RequestKey.CLIENT_GET_MYFRIEND_TOPIC);
            body.addData("1002");
            // Both request bounds are timestamps. The adapter's last topic goes last, and the
            // stored topic just before it goes first, or "0" if none is stored. Example: a last
            // topic at 1500 and a stored earlier topic at 1200 give data "1002", "1200", "1500".
            IMTopic lastTopic = activity.releaseAdapter.getLastTopic();
            IMTopic lastTopic2 = activity.topicManager.findLatestBefore(String.valueOf(lastTopic.getTimestamp()));
            if (lastTopic2 != null) {
                body.addData(String.valueOf(lastTopic2.getTimestamp()));
            } else {
                body.addData("0");
            }
            body.addData(String.valueOf(lastTopic.getTimestamp()));
            CIMPushManager.sendRequest(activity.context, body.build());
        }
    }
}
