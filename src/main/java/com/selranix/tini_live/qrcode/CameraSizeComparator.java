/*
 * Orders camera sizes by pixel count, largest first. For 1920x1080 against 1280x720, b has fewer
 * pixels, so compare returns -1 and the larger size sorts earlier.
 */
package com.selranix.tini_live.qrcode;

import android.hardware.Camera;

import java.util.Comparator;

class CameraSizeComparator implements Comparator<Camera.Size> {
    final CameraConfiguration config;

    CameraSizeComparator(CameraConfiguration config) {
        this.config = config;
    }

    @Override
    public int compare(Camera.Size a, Camera.Size b) {
        int aPixels = a.width * a.height;
        int bPixels = b.width * b.height;
        if (bPixels < aPixels) {
            return -1;
        }
        if (bPixels > aPixels) {
            return 1;
        }
        return 0;
    }
}
