/*
 * Shows whatever the lucky-draw page returns to the "UserInfoToJs" call as a toast.
 */
package com.selranix.tini_live.activity.sign;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.selranix.tini_live.net.ToastUtil;

class ToastJsCallback implements CallBackFunction {
    final LuckPanWebView activity;

    ToastJsCallback(LuckPanWebView activity) {
        this.activity = activity;
    }

    @Override
    public void onCallBack(String data) {
        ToastUtil.showToast(activity.context, data);
    }
}
