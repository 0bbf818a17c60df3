/*
 * Sends a comment typed in the friends-circle feed. When the text is non-blank, it hides the
 * keyboard, emoji panel and editor and shows the create button again. It then builds an
 * IMTopicComment from the clicked view's tags and saves it locally. Last, it pushes a
 * CLIENT_COMMENT_TOPIC request with the same fields and uuid.
 */
package com.selranix.tini_live.activity.chat;

import android.text.TextUtils;
import android.view.View;

import com.selranix.cim.sdk.android.CIMPushManager;
import com.selranix.cim.sdk.server.constant.CIMConstant;
import com.selranix.netty.protocol.NettyProbuf;
import com.selranix.tini_live.R;
import com.selranix.tini_live.entity.chat.IMTopic;
import com.selranix.tini_live.entity.chat.IMTopicComment;
import com.selranix.tini_live.net.ToastUtil;

import java.util.UUID;

class CircleOfFriendsSendCommentClickListener implements View.OnClickListener {
    final CircleOfFriendsActivity activity;

    CircleOfFriendsSendCommentClickListener(CircleOfFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Trimmed first, so text made only of spaces is treated as empty and gets the toast.
        String content = activity.editText.getText().toString().trim();
        if (!TextUtils.isEmpty(content)) {
            activity.hideKeyboard2();
            activity.editorLayout.setVisibility(View.GONE);
            activity.emoteInputView.setVisibility(View.GONE);
            activity.createButton.setVisibility(View.VISIBLE);
            //准备数据
            activity.editText.setText(null);
            // The topic is the view's plain tag, and the target user name is under tag_second.
            IMTopic data = (IMTopic) v.getTag();
            // Unlike the detail screen's Long, this comment id tag is a String. It is parsed for
            // the local row and sent unchanged, so a non-numeric tag throws NumberFormatException
            // before anything is saved or sent.
            String commentId = (String) v.getTag(R.id.tag_first);
            String toUsername = (String) v.getTag(R.id.tag_second);

            String uuid = UUID.randomUUID().toString();
            // Example: tag "42" gives comment id 42L in the local row and "42" in the request.
            IMTopicComment comment = new IMTopicComment(activity.userInfo.getCUserName(), content, Long.valueOf(Long.parseLong(commentId)), toUsername, uuid, "2", "1001", data);
            activity.commentManager.saveComment(comment);

            NettyProbuf.SentBody.Builder body = NettyProbuf.SentBody.newBuilder();
            body.setKey(CIMConstant.RequestKey.CLIENT_COMMENT_TOPIC);
            // Data order: topic id, comment id, target user name, text, uuid, then "1001".
            body.addData(String.valueOf(data.getmId()));
            body.addData(commentId);
            body.addData(toUsername);
            body.addData(content);
            body.addData(uuid);
            body.addData("1001");
            CIMPushManager.sendRequest(activity.context, body.build());
        } else {
            ToastUtil.showToast(activity.context, "请输入评论内容后发送");
        }
    }
}
