/*
 * Sends a comment typed on the circle message detail screen. Once the text is known to be
 * non-blank, it closes the keyboard, emoji panel and editor. It then builds an IMTopicComment from
 * tags carried on the clicked view and saves it locally. Finally it pushes a CLIENT_COMMENT_TOPIC
 * request carrying the same fields, and the local row and the request share one uuid.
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

class CircleMessageInfoSendCommentClickListener implements View.OnClickListener {
    final CircleMessageInfoActivity activity;

    CircleMessageInfoSendCommentClickListener(CircleMessageInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Trimmed first, so input made only of spaces counts as empty and gets the toast.
        String content = activity.editText.getText().toString().trim();
        if (!TextUtils.isEmpty(content)) {
            activity.hideInput();
            activity.editorLayout.setVisibility(View.GONE);
            activity.emoteInputView.setVisibility(View.GONE);
            // Cleared only after the text was read above; swapping these steps would send an empty
            // comment.
            activity.editText.setText(null);
            // The clicked view must carry the topic as its plain tag, a Long comment id under
            // tag_first and the target user name under tag_second. Any other type makes these
            // casts throw ClassCastException.
            IMTopic data = (IMTopic) v.getTag();
            Long commentId = (Long) v.getTag(R.id.tag_first);

            String toUsername = (String) v.getTag(R.id.tag_second);

            String uuid = UUID.randomUUID().toString();
            IMTopicComment comment = new IMTopicComment(activity.userInfo.getCUserName(), content, commentId, toUsername, uuid, "2", "1001", data);
            activity.commentManager.saveComment(comment);

            NettyProbuf.SentBody.Builder body = NettyProbuf.SentBody.newBuilder();
            body.setKey(CIMConstant.RequestKey.CLIENT_COMMENT_TOPIC);
            body.addData(String.valueOf(data.getmId()));
            // String concatenation turns a null comment id into the text "null" in the request.
            body.addData(commentId + "");
            body.addData(toUsername);
            body.addData(content);
            body.addData(uuid);
            // Data order is topic id, comment id, target user, text, uuid, then the same "1001"
            // code given to the local comment.
            body.addData("1001");
            CIMPushManager.sendRequest(activity.context, body.build());
        } else {
            ToastUtil.showToast(activity.context, "请输入评论内容后发送");
        }
    }
}
