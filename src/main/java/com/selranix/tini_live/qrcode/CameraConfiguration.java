package com.selranix.tini_live.qrcode;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.util.DisplayMetrics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 根据屏幕选择相机预览尺寸并设置相机参数
 */
final class CameraConfiguration {

    private final Context context;
    private Point cameraResolution;

    CameraConfiguration(Context context) {
        this.context = context;
    }

    /**
     * Picks the largest preview size that fits the screen turned to landscape, as the camera
     * delivers its frames; with none that fits, the largest one.
     */
    void initFromCameraParameters(Camera camera) {
        Camera.Parameters parameters = camera.getParameters();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Camera sizes are landscape, so the screen is compared as long side against width and
        // short side against height. For example, 1080x1920 gives 1920 and 1080, which accepts
        // 1920x1080 and rejects 2560x1440.
        int screenLong = Math.max(metrics.widthPixels, metrics.heightPixels);
        int screenShort = Math.min(metrics.widthPixels, metrics.heightPixels);

        // Without a supported list, the camera's current preview size is kept.
        Camera.Size previewSize = parameters.getPreviewSize();
        List<Camera.Size> supported = parameters.getSupportedPreviewSizes();
        if (supported != null && !supported.isEmpty()) {
            List<Camera.Size> sizes = new ArrayList<Camera.Size>(supported);
            Collections.sort(sizes, new CameraSizeComparator(this));
            // Used when no size fits the screen.
            previewSize = sizes.get(0);
            for (Camera.Size size : sizes) {
                if (size.width <= screenLong && size.height <= screenShort) {
                    previewSize = size;
                    break;
                }
            }
        }
        cameraResolution = new Point(previewSize.width, previewSize.height);
    }

    /**
     * Safe mode sets the preview size only; otherwise auto focus is asked for too, which the
     * capture screen triggers each second.
     */
    void setDesiredParameters(Camera camera, boolean safeMode) {
        Camera.Parameters parameters = camera.getParameters();
        if (!safeMode) {
            List<String> focusModes = parameters.getSupportedFocusModes();
            // Auto focus is requested only where the camera supports it; otherwise the focus mode
            // is left alone.
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }
        }
        // initFromCameraParameters must run first, or cameraResolution is null here.
        parameters.setPreviewSize(cameraResolution.x, cameraResolution.y);
        camera.setParameters(parameters);
    }

    Point getCameraResolution() {
        return cameraResolution;
    }
}
