/*
 * Handles taps in the extra-actions grid. Both panels close, then position 0 starts image picking
 * and position 1 starts the camera, matching the label order in ChatActivity. The results come
 * back through ChatActivity.onActivityResult.
 */
package com.selranix.tini_live.activity.chat.message;

import android.view.View;
import android.widget.AdapterView;

import com.selranix.tini_live.net.StoragePaths;
import com.selranix.tini_live.util.CameraLauncher;

import java.util.UUID;

class MoreItemClickListener implements AdapterView.OnItemClickListener {
    final ChatActivity activity;

    MoreItemClickListener(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        activity.moreLayout.setVisibility(View.GONE);
        activity.emoteInputView.setVisibility(View.GONE);
        switch (i) {
            case 0:
                CameraLauncher.pickImage(activity, 300, 300);
                return;
            case 1:
                // The new photo path is kept both on the activity and in settings under
                // "CameraPathTemp". This lets onActivityResult still find it if the field is empty
                // by then.
                activity.cameraImagePath = StoragePaths.imageDir + UUID.randomUUID().toString() + ".jpg";
                ChatActivity.settings.putString("CameraPathTemp", activity.cameraImagePath);
                CameraLauncher.takePhoto(activity.cameraImagePath, activity);
                return;
            default:
                return;
        }
    }
}
