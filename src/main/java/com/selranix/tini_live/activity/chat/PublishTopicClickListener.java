/*
 * Builds and uploads a new topic from PublishMessageActivity: it collects the grid's photo paths,
 * fills an IMTopic with text, location and fixed defaults, and posts the files with form fields
 * through HttpHelper. PublishTopicCallback gets the same topic object to complete once the server
 * answers.
 */
package com.selranix.tini_live.activity.chat;

import android.view.View;

import com.selranix.tini_live.R;
import com.selranix.tini_live.api.ChatApi;
import com.selranix.tini_live.entity.chat.IMTopic;
import com.selranix.tini_live.util.Base64Codec;
import com.selranix.tini_live.util.HttpHelper;
import com.selranix.tini_live.util.NameValuePair;

import java.io.File;
import java.util.List;
import java.util.UUID;

class PublishTopicClickListener implements View.OnClickListener {

	final PublishMessageActivity activity;
	
	PublishTopicClickListener(PublishMessageActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.showProgressDialog("发表中...");
		
		// drop the trailing "add" placeholder item
		List<String> pathList = activity.imageAdapter.getPhotoPaths();
		// Only the last entry is checked; remove(Object) drops the first element equal to "add",
		// which is that last one as long as no earlier entry is also "add".
		if (pathList.get(pathList.size() - 1).equals("add")) {
			pathList.remove(pathList.get(pathList.size() - 1));
		}
		
		// Every file goes under the same part name "image", so the two arrays stay parallel, e.g.
		// two photos give {"image","image"} and two Files.
		String[] photos = new String[pathList.size()];
		File[] files = new File[pathList.size()];
		for (int i = 0; i < pathList.size(); i++) {
			photos[i] = "image";
			files[i] = new File(pathList.get(i));
		}
		
		final IMTopic topic = new IMTopic();
		topic.setAction("publisher");
    	topic.setContent(activity.contentText.getText().toString());
    	topic.setDeviceType("");
    	topic.setFormat("file");
		topic.setPublisher(activity.userInfo.getCUserName());
		// A fresh random UUID on each click, so pressing publish twice sends two distinct topics.
		topic.setUuid(UUID.randomUUID().toString());
		
		// The tags exist only after a location pick in PublishMessageActivity.onActivityResult;
		// otherwise empty strings are sent.
		if (activity.locationText.getTag(R.id.tag_first) != null) {
			topic.setReleaseAddress((String) activity.locationText.getTag(R.id.tag_first));
		} else {
			topic.setReleaseAddress("");
		}
		
		if (activity.locationText.getTag(R.id.tag_second) != null) {
			topic.setReleaseLatLng((String) activity.locationText.getTag(R.id.tag_second));
		} else {
			topic.setReleaseLatLng("");
		}
		topic.setFileType("image");
		topic.setATWho("");
		
		topic.setPermission(1);
		topic.setPermissionPerson("");
		
		// Content and address are Base64-encoded from their default-charset bytes only when
		// non-blank, and blank ones go out as empty strings; the trim is used only for that test,
		// so encoded text keeps its original whitespace. The trailing this is passed as-is to the
		// upload helper.
		HttpHelper.uploads().upload(ChatApi.topicUrl, 
				photos, 
				files,
				new NameValuePair[] {
					new NameValuePair("publisher", topic.getPublisher()),
					new NameValuePair("content", topic.getContent().trim().equals("") ? "" : Base64Codec.encode(topic.getContent().getBytes())),
					new NameValuePair("action", topic.getAction()),
					new NameValuePair("releaseAddress", topic.getReleaseAddress().trim().equals("") ? "" : Base64Codec.encode(topic.getReleaseAddress().getBytes())),
					new NameValuePair("releaseLatLng", topic.getReleaseLatLng()),
					new NameValuePair("deviceType", topic.getDeviceType()),
					new NameValuePair("uuid", topic.getUuid()),
					new NameValuePair("fileType", topic.getFileType()),
					new NameValuePair("format", topic.getFormat()),
					new NameValuePair("permission", String.valueOf(topic.getPermission())),
					new NameValuePair("permissionPerson", topic.getPermissionPerson()),
					new NameValuePair("ATWho", topic.getATWho()),
				},
				new PublishTopicCallback(this, topic), this);
	}

}
