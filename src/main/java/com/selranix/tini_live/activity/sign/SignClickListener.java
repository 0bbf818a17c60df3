/*
 * Decides what a press on the sign button does, using the state that SignInfoCallback stored on
 * the activity.
 */
package com.selranix.tini_live.activity.sign;

import android.content.Intent;
import android.view.View;

import com.selranix.tini_live.net.ToastUtil;

class SignClickListener implements View.OnClickListener {
    final SignActivity activity;

    SignClickListener(SignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Not signed in: submit a sign-in. Signed in and isLuckyDraw true: only a toast. Signed in
        // and isLuckyDraw false: open the draw page and close this screen.
        if (activity.isSignedIn) {
            if (activity.isLuckyDraw) {
                ToastUtil.showToast(activity.context, "您今天已签到");
            } else {
                Intent intent = new Intent(activity.context, LuckPanWebView.class);
                intent.putExtra("URL", activity.luckyDrawUrl);
                activity.startActivity(intent);
                activity.finish();
            }
        } else {
            activity.submitSign();
        }

    }
}
