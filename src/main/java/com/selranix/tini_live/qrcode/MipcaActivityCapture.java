/*
 * Portrait scanning screen that shows the camera preview inside a layout, animates a scan line and
 * hands each preview frame to PreviewFrameHandler for decoding. initCamera opens the camera
 * through CameraManager, builds a CameraPreview wired to the shared preview and focus callbacks,
 * and starts the line animation; if opening fails it shows a toast and finishes. The
 * package-private fields handler, camera, scanning and cropRect are used by the helper classes in
 * this package. onPause releases the camera and stops the focus loop, and onResume rebuilds the
 * preview when the camera has been released.
 */
package com.selranix.tini_live.qrcode;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.selranix.tini_live.R;
import com.selranix.tini_live.net.ToastUtil;

import java.lang.reflect.Field;

public class MipcaActivityCapture extends Activity {

    private RelativeLayout container;
    private FrameLayout previewLayout;
    private RelativeLayout cropView;
    private ImageView scanLine;
    Handler handler;
    private CameraManager cameraManager;
    Camera camera;
    private CameraPreview preview;

    /**
     * Recomputed by computeCropRect on every preview frame, in the coordinates of the rotated
     * frame; it stays null until the first frame arrives.
     */
    Rect cropRect = null;


    /**
     * Set by PreviewFrameHandler once a code has been decoded.
     */
    boolean resultFound = false;
    /**
     * Read by AutoFocusTask before each autofocus, so clearing it ends the focus loop.
     */
    boolean scanning = true;

    /**
     * Each callback object is created once, so releaseCamera can remove exactly the Runnable that
     * was posted.
     */
    Runnable autoFocusTask = new AutoFocusTask(this);
    Camera.PreviewCallback previewCallback = new PreviewFrameHandler(this);
    Camera.AutoFocusCallback autoFocusCallback = new AutoFocusListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        initViews();
        initCamera();
    }


    private void initViews() {
        previewLayout = (FrameLayout) findViewById(R.id.capture_preview);
        container = (RelativeLayout) findViewById(R.id.capture_container);
        cropView = (RelativeLayout) findViewById(R.id.capture_crop_view);
        scanLine = (ImageView) findViewById(R.id.capture_scan_line);
    }

    private void initCamera() {
        handler = new Handler();
        cameraManager = new CameraManager(this);
        try {
            cameraManager.openDriver();
        } catch (Exception e) {
            ToastUtil.showToast(this, "拍照权限被禁用，您可以在“安全中心-权限管理-应用权限管理”里进行设置");
            this.finish();
            return;
        }
        camera = cameraManager.getCamera();
        //设置自动聚焦的拍照页面
        preview = new CameraPreview(MipcaActivityCapture.this, camera, previewCallback, autoFocusCallback);
        previewLayout.addView(preview);
        // Moves the scan line from its place down by 85% of the parent's height over 3 seconds,
        // then back. A repeat count of -1 repeats forever.
        TranslateAnimation animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, 0, TranslateAnimation.RELATIVE_TO_PARENT, 0, TranslateAnimation.RELATIVE_TO_PARENT, 0, TranslateAnimation.RELATIVE_TO_PARENT, 0.85f);
        animation.setDuration(3000);
        animation.setRepeatCount(-1);
        animation.setRepeatMode(Animation.REVERSE);
        scanLine.startAnimation(animation);
    }

    @Override
    public void onResume() {
        super.onResume();
        // preview is non-null only after an earlier initCamera got past opening the camera, so
        // this runs only when onPause has released it. The old view is removed before initCamera
        // adds a new one.
        if (camera == null && preview != null) {
            previewLayout.removeView(preview);
            scanning = true;
            initCamera();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        releaseCamera();
    }

    private void releaseCamera() {
        if (camera != null) {
            scanning = false;
            // Dropping a pending focus task keeps it from calling autoFocus on a camera that is
            // about to be released.
            handler.removeCallbacks(autoFocusTask);
            // The frame callback is detached before release so PreviewFrameHandler receives no
            // more frames from this camera.
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
        }
    }

    // 计算zbar的y,x坐标和宽度，高度
    final void computeCropRect() {
        // The resolution's x and y are swapped because frames are rotated 90 degrees before
        // decoding. Each crop edge is scaled from view pixels to frame pixels. With resolution
        // 1280x720 (midX 720, midY 1280), a 1080-wide container, crop left 180 and crop width 720
        // give left 180*720/1080 = 120 and right 120 + 480 = 600.
        int midX = cameraManager.getCameraResolution().y;
        int midY = cameraManager.getCameraResolution().x;
        int displayWidth;
        int displayHeight;

        displayWidth = container.getWidth();
        displayHeight = container.getHeight();

        int[] location = new int[2];
        cropView.getLocationInWindow(location);

        int cropLeft = location[0];
        // Window coordinates include the status bar, so its height is subtracted to measure the
        // top from below it.
        int cropTop = location[1] - getStatusBarHeight();

        int cropWidth = cropView.getWidth();
        int cropHeight = cropView.getHeight();

        // Calc rect
        Rect rect = new Rect();
        // Multiplying before dividing keeps integer precision, and the results are truncated
        // toward zero.
        rect.left = cropLeft * midX / displayWidth;
        rect.right = rect.left + cropWidth * midX / displayWidth;
        rect.top = cropTop * midY / displayHeight;
        rect.bottom = rect.top + cropHeight * midY / displayHeight;
        cropRect = rect;
    }

    private int getStatusBarHeight() {
        try {
            // Looks up the framework's internal status_bar_height dimension id by reflection. Any
            // failure is printed and the height falls back to 0, which leaves the crop top
            // unadjusted.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            return getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;

    }
}
