/* Stand-in for the old WeChat SDK's IWXAPI (served by no registry); see WXAPIFactory. */
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean sendReq(BaseReq req);

    /** Hands the answer that WeChat started the app's wxapi.WXEntryActivity with to the handler. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
