/*
 * Starts the camera for a new photo, saved to a fresh random jpg path inside the resource cache
 * directory.
 */
package com.selranix.tini_live.activity.chat;

import android.view.View;

import com.selranix.tini_live.net.StoragePaths;
import com.selranix.tini_live.util.CameraLauncher;

import java.io.File;
import java.util.UUID;

class CircleOfFriendsPhotoClickListener implements View.OnClickListener {
    final CircleOfFriendsActivity activity;

    CircleOfFriendsPhotoClickListener(CircleOfFriendsActivity activity) {this.activity = activity;}

    @Override
    public void onClick(View v) {
        activity.cameraPath = StoragePaths.resCacheDir + File.separator + UUID.randomUUID().toString() + ".jpg";
        // The same path is kept both in the activity field and under the CameraPathTemp key of the
        // static settings.
        CircleOfFriendsActivity.settings.putString("CameraPathTemp", activity.cameraPath);
        CameraLauncher.launch(activity.cameraPath, activity);
    }
}
