/*
 * Opens the QR capture screen from the home screen for a result with request code 9001.
 * FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing capture instance in the task.
 */
package com.selranix.tini_live.activity.buythings;

import android.content.Intent;
import android.view.View;

import com.selranix.tini_live.qrcode.MipcaActivityCapture;

class ScanClickListener implements View.OnClickListener {

    final BusThingsHomeAct2 activity;

    ScanClickListener(BusThingsHomeAct2 act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.context, MipcaActivityCapture.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivityForResult(intent, 9001);
    }
}
