/*
 * SurfaceView that binds a given camera to its surface and runs the preview. surfaceCreated
 * attaches the display. Each surfaceChanged stops any running preview, rotates the display 90
 * degrees, rebinds it, installs the frame callback, starts the preview and triggers one autofocus,
 * whose callback keeps the focus loop going. Errors show a toast and are logged. surfaceDestroyed
 * does nothing, so releasing the camera is left to the owner.
 */
package com.selranix.tini_live.qrcode;

import android.content.Context;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.selranix.tini_live.net.ToastUtil;

/**
 * 相机预览的SurfaceView，开始预览时启动自动对焦。
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {

    private SurfaceHolder holder;
    private Camera camera;
    private Camera.AutoFocusCallback autoFocusCallback;
    private Camera.PreviewCallback previewCallback;
    private Context context;

    public CameraPreview(Context context, Camera camera, Camera.PreviewCallback previewCallback, Camera.AutoFocusCallback autoFocusCallback) {
        super(context);
        this.context = context;
        this.camera = camera;
        this.previewCallback = previewCallback;
        this.autoFocusCallback = autoFocusCallback;
        this.holder = getHolder();
        this.holder.addCallback(this);
        // Push buffers are required for camera preview on early Android versions and ignored on
        // later ones, where the type is set automatically.
        this.holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera.setPreviewDisplay(holder);
        } catch (Exception e) {
            ToastUtil.showToast(context, "打开摄像时出错！");
            Log.d("DBG", "Error setting camera preview: " + e.getMessage());
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        // With no surface there is nothing to draw on, so the preview is left as it is.
        if (this.holder.getSurface() == null) {
            return;
        }
        try {
            // No preview is running on the first change, so a failure here is expected and
            // ignored.
            camera.stopPreview();
        } catch (Exception e) {
        }
        try {
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(this.holder);
            camera.setPreviewCallback(previewCallback);
            camera.startPreview();
            camera.autoFocus(autoFocusCallback);
        } catch (Exception e) {
            ToastUtil.showToast(context, "打开摄像时出错！");
            Log.d("DBG", "Error starting camera preview: " + e.getMessage());
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }
}
