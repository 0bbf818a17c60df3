/*
 * Handles a tap that starts the camera: it builds a unique .jpg path in the resource cache
 * directory, saves that path in preferences under "CameraPathTemp", then launches the camera with
 * it.
 */
package com.selranix.tini_live.activity.chat.adapter;

import android.view.View;

import com.selranix.tini_live.net.PrefsHelper;
import com.selranix.tini_live.net.StoragePaths;
import com.selranix.tini_live.util.CameraLauncher;

import java.io.File;
import java.util.UUID;

class CameraClickListener implements View.OnClickListener{

	final PublishMessageImageAdapter adapter;
	
	CameraClickListener(PublishMessageImageAdapter adapter){
		
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
		// 获得照片的储存地址
        String photoPath = StoragePaths.resCacheDir + File.separator + UUID.randomUUID().toString() + ".jpg";
        // The path is stored before the launch so it outlives this call, since the listener keeps
        // no state of its own.
        PrefsHelper.getInstance(adapter.activity).putString("CameraPathTemp", photoPath);
        CameraLauncher.launch(photoPath, adapter.activity);
	}

}
