/*
 * Opens the default camera and applies parameters through CameraConfiguration. openDriver reuses a
 * camera this instance already opened and calls initFromCameraParameters only on its first call.
 * It then saves the current parameters and tries setDesiredParameters; if the camera throws, the
 * saved parameters are restored and it retries with the second argument set to true, logging if
 * that fails as well. getCamera returns null until openDriver succeeds.
 */
package com.selranix.tini_live.qrcode;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.util.Log;

public final class CameraManager {

    private static final String tag = CameraManager.class.getSimpleName();

    private final CameraConfiguration configManager;
    private Camera camera;
    private boolean initialized;

    public CameraManager(Context context) {
        this.configManager = new CameraConfiguration(context);
    }

    // 以独占方式打开相机驱动程序
    public synchronized void openDriver() throws Exception {
        Camera theCamera = camera;
        if (theCamera == null) {
            // Camera.open opens the first back-facing camera and returns null if the device has
            // none, which the next check turns into an exception for the caller.
            theCamera = Camera.open();
            if (theCamera == null) {
                throw new Exception();
            }
            camera = theCamera;
        }

        //只设置一次
        if (!initialized) {
            initialized = true;
            configManager.initFromCameraParameters(theCamera);
        }

        Camera.Parameters parameters = theCamera.getParameters();

        // 参数结果以字符串的形式返回。扁平化( flatten ):结果字符串数组中的每个元素将包含一个键和一个值
        String parametersFlattened = parameters == null ? null : parameters.flatten();

        try {
            configManager.setDesiredParameters(theCamera, false);

        } catch (RuntimeException re) {
            //拒绝相机所造成的运行时异常。设置相机的最小安全参数
            Log.w(tag, "Camera rejected parameters. Setting only minimal safe-mode parameters");
            Log.i(tag, "Resetting to saved camera params: " + parametersFlattened);
            //重新启动相机参数
            if (parametersFlattened != null) {
                parameters = theCamera.getParameters();
                parameters.unflatten(parametersFlattened);
                try {
                    theCamera.setParameters(parameters);
                    // Runs only after the saved parameters have been reapplied, so the second
                    // attempt starts from the known starting state.
                    configManager.setDesiredParameters(theCamera, true);
                } catch (RuntimeException re2) {
                    //相机连安全参数也拒绝了
                    Log.w(tag, "Camera rejected even safe-mode parameters! No configuration");
                }
            }
        }
    }


    public Camera getCamera() {
        return camera;
    }

    public Point getCameraResolution() {
        return configManager.getCameraResolution();
    }
}
