/*
 * Receives the server reply to a topic upload. On failure it only closes the progress dialog; on
 * success with a true state it parses path, mId and timestamp from the result JSON, stores them on
 * the topic, saves it and returns it to PublishMessageActivity's caller with RESULT_OK.
 */
package com.selranix.tini_live.activity.chat;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.squareup.okhttp.Request;
import com.selranix.netty.protocol.ResultMessage;
import com.selranix.tini_live.net.ToastUtil;
import com.selranix.tini_live.entity.chat.IMTopic;
import com.selranix.tini_live.util.HttpCallback;

import org.json.JSONException;
import org.json.JSONObject;

class PublishTopicCallback extends HttpCallback<ResultMessage> {

	final PublishTopicClickListener clickListener;
	
	final IMTopic topic;
	
	PublishTopicCallback(PublishTopicClickListener clickListener, IMTopic topic) {
		this.clickListener = clickListener;
		this.topic = topic;
	}

	@Override
	public void onFailure(Request request, Exception e) {
		clickListener.activity.dismissProgressDialog();
	}

	@Override
	public void onSuccess(ResultMessage result) {
		clickListener.activity.dismissProgressDialog();
		try {
			// A false state shows a retry toast and keeps the screen open so the user can publish
			// again.
			if (result.isState()) {
				JSONObject info = new JSONObject(result.getResult());
                String url = info.getString("path");
                long mId = info.getLong("mId");
                // One timestamp fills both the create and the update time.
                long timestamp = info.getLong("timestamp");
				Log.i("onResponse", url);
				
				topic.setmId(mId);
				topic.setFileUrl(url);
				topic.setUpdateTimestamp(timestamp);
				topic.setTimestamp(timestamp);
				// Saved before returning, so the stored topic already has the server id and file
				// URL.
				topic.save();
				
				Intent intent = new Intent();
				// Putting the topic object as an extra requires IMTopic to be Serializable or
				// Parcelable.
				intent.putExtra("IMTopic", topic);
				clickListener.activity.setResult(Activity.RESULT_OK, intent);
				clickListener.activity.finish();
			} else {
				ToastUtil.showToast(clickListener.activity.context, "服务器异常请重试");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
