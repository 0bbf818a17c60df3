package com.selranix.tini_live.activity.sign;

import com.b.a.a.h;
import com.selranix.tini_live.net.ToastUtil;

class ToastJsCallback implements h {
    final LuckPanWebView activity;

    ToastJsCallback(LuckPanWebView activity) {
        this.activity = activity;
    }

    @Override
    public void a(String data) {
        ToastUtil.showToast(activity.context, data);
    }
}
