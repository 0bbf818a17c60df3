/*
 * Handler-posted step of the focus loop that starts another autofocus while scanning is set, and
 * the callback of that autofocus posts this task again.
 */
package com.selranix.tini_live.qrcode;

class AutoFocusTask implements Runnable {
    final MipcaActivityCapture activity;

    AutoFocusTask(MipcaActivityCapture activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.scanning) {
            activity.camera.autoFocus(activity.autoFocusCallback);
        }
    }
}
