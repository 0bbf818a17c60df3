/*
 * Receives the outcome of a chat file upload and sets the message's final state through
 * ChatActivity.updateMessageState. That method also saves the state and refreshes the list.
 */
package com.selranix.tini_live.activity.chat.message;

import com.squareup.okhttp.Request;
import com.selranix.netty.protocol.ResultMessage;
import com.selranix.tini_live.entity.chat.MessageInfo;
import com.selranix.tini_live.util.HttpCallback;

import org.json.JSONException;
import org.json.JSONObject;

class ImageUploadCallback extends HttpCallback<ResultMessage> {
    final ChatActivity activity;
    final MessageInfo info;

    ImageUploadCallback(ChatActivity chatActivity, MessageInfo messageInfo) {
        this.activity = chatActivity;
        this.info = messageInfo;
    }

    @Override
    public void onFailure(Request request, Exception e) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < e.getStackTrace().length; i++) {
            stringBuilder.append(e.getStackTrace()[i] + "\r\n");
        }

        // A request failure marks the message "FAIL".
        activity.updateMessageState(info, "FAIL");
    }

    @Override
    public void onSuccess(ResultMessage resultMessage) {
        try {
            // On a true server state, the result JSON must hold "imgpath", which becomes the file
            // URL before the message is marked "SUCCEE". A false state marks it "FAIL". If the
            // JSON cannot be read, no state is set here and the message is left to its send
            // timeout.
            if (resultMessage.isState()) {
                JSONObject jsonObject = new JSONObject(resultMessage.getResult());
                String imgPath = jsonObject.getString("imgpath");
                info.setFileUrl(imgPath);
                activity.updateMessageState(info, "SUCCEE");
            } else {
                activity.updateMessageState(info, "FAIL");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
