/*
 * Stand-in for the old WeChat SDK's WXAPIFactory (served by no registry; WeChat is a sign-in and
 * share service that can't be had here). The API it makes records what registerApp and sendReq are
 * given, in registeredApps and sentRequests. A SendAuth request is answered as WeChat answers an
 * app: it starts the app's <package>.wxapi.WXEntryActivity with the answer (a new sign-in code),
 * which handleIntent there hands to the activity's onResp.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelmsg.SendAuth;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class WXAPIFactory {
    public static final List<String> registeredApps = new ArrayList<String>();
    public static final List<BaseReq> sentRequests = new ArrayList<BaseReq>();

    private WXAPIFactory() {
    }

    /**
     * checkSignature is ignored here; the real factory then checks that the installed WeChat is
     * signed as expected.
     */
    public static IWXAPI createWXAPI(final Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                registeredApps.add(id);
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                sentRequests.add(req);
                if (req instanceof SendAuth.Req) {
                    Intent answer = new Intent().setClassName(context.getPackageName(), context.getPackageName() + ".wxapi.WXEntryActivity")
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .putExtra("wx_command", "sendauth")
                            .putExtra("wx_errcode", 0)
                            .putExtra("wx_transaction", req.transaction)
                            .putExtra("wx_code", UUID.randomUUID().toString().replace("-", ""))
                            .putExtra("wx_state", ((SendAuth.Req) req).state);
                    context.startActivity(answer);
                }
                // Always true here, even without WeChat; the real sendReq returns false when
                // WeChat can't take the request.
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (!"sendauth".equals(intent.getStringExtra("wx_command"))) return false;
                SendAuth.Resp resp = new SendAuth.Resp();
                resp.errCode = intent.getIntExtra("wx_errcode", 0);
                resp.transaction = intent.getStringExtra("wx_transaction");
                resp.code = intent.getStringExtra("wx_code");
                resp.state = intent.getStringExtra("wx_state");
                handler.onResp(resp);
                return true;
            }
        };
    }
}
