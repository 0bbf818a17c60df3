/*
 * Runs after each autofocus attempt, whether or not it succeeded, and posts the activity's
 * autoFocusTask to run one second later, so focusing repeats.
 */
package com.selranix.tini_live.qrcode;

import android.hardware.Camera;

class AutoFocusListener implements Camera.AutoFocusCallback {
    final MipcaActivityCapture activity;

    AutoFocusListener(MipcaActivityCapture activity) {
        this.activity = activity;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        activity.handler.postDelayed(activity.autoFocusTask, 1000);
    }
}
