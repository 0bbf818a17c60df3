/*
 * Renders an image chat message. The image layout goes into the inherited message container, and
 * the bitmap is decoded again from the message's local file on every fill. A click opens the image
 * browser and passes it both the local path and the file URL.
 */
package com.selranix.tini_live.activity.chat.message;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.selranix.tini_live.R;
import com.selranix.tini_live.activity.chat.ImageBrowserActivity;
import com.selranix.tini_live.entity.chat.MessageInfo;
import com.selranix.tini_live.util.BitmapUtils;

/**
 * 图片消息
 *
 */
public class ImageMessageItem extends MessageItem implements View.OnClickListener, View.OnLongClickListener {

	private ImageView imageView;

	private Bitmap bitmap;


	public ImageMessageItem(MessageInfo messageInfo, Context context) {
		super(messageInfo, context);
	}

	@Override
	protected void initContent() {
		View contentView = inflater.inflate(R.layout.message_image, null);
		messageContainer.addView(contentView);
		imageView = (ImageView) contentView.findViewById(R.id.message_iv_msgimage);
		imageView.setOnClickListener(this);
		imageView.setOnLongClickListener(this);
	}

	@Override
	protected void fillContent() {
		// This decodes again on every refresh; when the result is null, the image view keeps
		// whatever it showed before.
		bitmap = BitmapUtils.decodeFileToBitmap(messageInfo.getLocalFilePath());
		imageView.setVisibility(View.VISIBLE);
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
		}

	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(context, ImageBrowserActivity.class);
		intent.putExtra("image_type", "image_temp_network_photo");
		intent.putExtra("path", messageInfo.getLocalFilePath());
		intent.putExtra("urlPath", messageInfo.getFileUrl());
		context.startActivity(intent);
	}

	@Override
	public boolean onLongClick(View view) {
		// Returning false leaves the long click unconsumed, so nothing else happens here.
		return false;
	}
}
