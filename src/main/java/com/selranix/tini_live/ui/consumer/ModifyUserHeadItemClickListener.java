/*
 * Handles taps on the avatar choice list. Position 0 opens the photo album through CameraLauncher.
 * Position 1 builds a fresh temporary file path, saves it in the activity's settings and launches
 * the camera with it. Any other position does nothing.
 */
package com.selranix.tini_live.ui.consumer;

import android.view.View;
import android.widget.AdapterView;

import com.selranix.tini_live.net.StoragePaths;
import com.selranix.tini_live.util.CameraLauncher;

import java.io.File;
import java.util.UUID;

/**
 * 修改用户头像item点击处理响应
 */


class ModifyUserHeadItemClickListener implements AdapterView.OnItemClickListener {
    final ModifyUserHeadActivity activity;

    ModifyUserHeadItemClickListener(final ModifyUserHeadActivity modifyUserHeadActivity) {
        this.activity = modifyUserHeadActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (position) {
            case 0: {
                // 从相册选取图片
                CameraLauncher.openAlbum(this.activity, 300, 300);
                break;
            }
            case 1: {
                // 使用相机拍摄，先记录临时图片路径
                String cameraTempPath =
                        StoragePaths.resCacheDir
                                + File.separator
                                + UUID.randomUUID().toString()
                                + "_temp.jpg";
                // The path is saved under CameraPathTemp before openCamera is called, so it is
                // already stored when the camera starts.
                this.activity.settings.putString("CameraPathTemp", cameraTempPath);
                CameraLauncher.openCamera(cameraTempPath, this.activity);
                break;
            }
            default:
                break;
        }
    }
}
