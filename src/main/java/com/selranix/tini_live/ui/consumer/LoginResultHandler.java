/*
 * When a message's id equals LoginActivity.requestCode, this handler takes the authorization code
 * stored under the key "code" and hands it to the static login controller, which is then asked for
 * an access token.
 */
package com.selranix.tini_live.ui.consumer;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

/**
 * 微信返回code后处理结果的handler
 */


final class LoginResultHandler extends Handler {

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == LoginActivity.requestCode) {
            Bundle bundle = msg.getData();
            String code = bundle.getString("code");
            if (code != null && !code.equals("")) {
                Log.i("测试", "code已获取");
                if (LoginActivity.loginController != null) {
                    // The code must be stored before requestAccessToken runs, since that call
                    // comes right after it.
                    LoginActivity.loginController.setAuthCode(code);
                    LoginActivity.loginController.requestAccessToken();
                } else {
                    Log.i("测试", "wxLoginRequest为空");
                }
            }
        }
    }
}
