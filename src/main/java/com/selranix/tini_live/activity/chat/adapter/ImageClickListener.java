/*
 * Opens ImageBrowserActivity for the photo at a fixed position of the adapter's photoPaths,
 * sending "image_type" as "image_photo" and the path as "path".
 */
package com.selranix.tini_live.activity.chat.adapter;

import android.content.Intent;
import android.view.View;

import com.selranix.tini_live.activity.chat.ImageBrowserActivity;

class ImageClickListener implements View.OnClickListener{

	final PublishMessageImageAdapter adapter;
	
	/**
	 * The position is captured when the listener is built, and the path for it is looked up only
	 * when the tap happens.
	 */
	final int position;
	
	ImageClickListener(PublishMessageImageAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		
		Intent intent = new Intent(adapter.activity, ImageBrowserActivity.class);
        intent.putExtra("image_type", "image_photo");
        intent.putExtra("path", (String) adapter.photoPaths.get(position));
        adapter.activity.startActivity(intent);
	}

}
