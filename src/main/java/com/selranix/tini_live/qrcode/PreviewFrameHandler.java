/*
 * Preview callback that tries to decode each frame with ZBar inside the activity's crop area. It
 * rotates the frame 90 degrees clockwise to match the rotated display, swaps the width and height,
 * refreshes cropRect and decodes only that rectangle. On a non-empty result it stops scanning and
 * the preview, and returns the text with RESULT_OK under the key result.
 */
package com.selranix.tini_live.qrcode;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.text.TextUtils;

import com.dtr.zbar.build.ZBarDecoder;

/**
 * 该类用于处理zbar解码结果
 */
class PreviewFrameHandler implements Camera.PreviewCallback {
    final MipcaActivityCapture activity;

    PreviewFrameHandler(MipcaActivityCapture activity) {
        this.activity = activity;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        //获得照相机参数并获得照相机的预览帧数据
        Camera.Parameters parameters = camera.getParameters();
        Camera.Size size = parameters.getPreviewSize();

        //将预览数据旋转90度
        byte[] rotatedData = new byte[data.length];
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                // Pixel (x, y) of the width-by-height frame goes to row x and column height-1-y of
                // the rotated frame, so in a 640x480 frame pixel (0,0) goes to index 479. Only the
                // first width*height bytes are written, and the rest of the array stays zero.
                rotatedData[x * size.height + size.height - y - 1] = data[x + y * size.width];
            }
        }
        int tmp = size.width;
        // Width and height are swapped so the size describes the rotated frame that is passed to
        // the decoder.
        size.width = size.height;
        size.height = tmp;
        activity.computeCropRect();
        ZBarDecoder zBarDecoder = new ZBarDecoder();
        String result = zBarDecoder.decodeCrop(rotatedData, size.width, size.height, activity.cropRect.left, activity.cropRect.top, activity.cropRect.width(), activity.cropRect.height());

        if (!TextUtils.isEmpty(result)) {
            // Clearing scanning before stopping the preview keeps AutoFocusTask from starting
            // another autofocus.
            activity.scanning = false;
            activity.camera.setPreviewCallback(null);
            activity.camera.stopPreview();
            activity.resultFound = true;
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("result", result);
            intent.putExtras(bundle);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }

}
