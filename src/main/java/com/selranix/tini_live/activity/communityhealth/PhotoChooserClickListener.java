/*
 * Handles the two buttons of the photo menu. Each one creates a unique file path in the resource
 * cache directory, then launches the camera or the gallery picker and closes the menu.
 */
package com.selranix.tini_live.activity.communityhealth;

import android.view.View;

import com.selranix.tini_live.R;
import com.selranix.tini_live.net.StoragePaths;
import com.selranix.tini_live.util.CameraLauncher;

import java.io.File;
import java.util.UUID;

/**
 * 图片选择菜单点击监听。
 */
class PhotoChooserClickListener implements View.OnClickListener {

    final BindIdentityInformationActivity activity;

    PhotoChooserClickListener(BindIdentityInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_take_photo:
                activity.cameraPath = StoragePaths.resCacheDir + File.separator + UUID.randomUUID().toString() +
                        "_temp.jpg";
                // Storing the path lets onActivityResult recover it from settings when the
                // cameraPath field is null or empty on return.
                BindIdentityInformationActivity.settings.putString("CameraPathTemp", activity.cameraPath);
                //开始拍照
                CameraLauncher.takePhoto(activity.cameraPath, activity);
                //将窗口拍照窗口关闭
                activity.photoPopup.dismiss();
                break;
            case R.id.btn_pick_photo:
                // handleImageResult later saves the picked image as JPEG to this path.
                activity.galleryPath = StoragePaths.resCacheDir + File.separator + UUID.randomUUID().toString() +
                        ".jpg";
                CameraLauncher.pickPhoto(activity, 4, 3, 300, 225);
                activity.photoPopup.dismiss();
                break;
        }
    }
}
