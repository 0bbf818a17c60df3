package com.selranix.tini_live.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.selranix.tini_live.ui.consumer.LoginActivity;

/**
 * The activity WeChat opens with its answer to the app's requests. The code of a sign-in
 * (SendAuth) goes to LoginActivity.handler, which lets WxLoginHelper fetch the access token.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        // Hands WeChat's answer in this activity's intent to onReq or onResp.
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests from WeChat are not handled; the activity only closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only sign-in answers go on. Others just close the activity.
        if (resp instanceof SendAuth.Resp) {
            // LoginActivity.handler must be set before the sign-in is asked for. The message's
            // what is LoginActivity.requestCode.
            Message msg = LoginActivity.handler.obtainMessage(LoginActivity.requestCode);
            Bundle data = new Bundle();
            data.putString("code", ((SendAuth.Resp) resp).code);
            msg.setData(data);
            msg.sendToTarget();
        }
        // Closes in every case, so this activity never stays on screen.
        finish();
    }
}
