/*
 * Shows the lucky-draw web page whose address arrives in the "URL" intent extra, with JavaScript
 * on and caching off. Right after starting the load it sends the current user's LoginGuid to the
 * page through the bridge, and any answer from the page is shown as a toast.
 */
package com.selranix.tini_live.activity.sign;

import android.os.Bundle;
import android.webkit.WebSettings;

import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;
import com.selranix.tini_live.views.DJieBridgeWebView;

import org.json.JSONException;
import org.json.JSONObject;

public class LuckPanWebView extends BaseActivity {
    private DJieBridgeWebView webView;

    @Override
    protected void initView() {
        webView = (DJieBridgeWebView) findViewById(R.id.webview_content);
        // The bridge and the page script need JavaScript, so this must be on before loadUrl runs.
        webView.getSettings().setJavaScriptEnabled(true);
        // LOAD_NO_CACHE and the disabled app cache make each visit fetch the page fresh from the
        // network.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setAppCacheEnabled(false);
        // The "URL" extra is filled by SignClickListener and SignSubmitCallback from the
        // luckyDrawUrl that SignInfoCallback read from the server.
        webView.loadUrl(getIntent().getStringExtra("URL"));
        JSONObject object = new JSONObject();
        try {
            object.put("LoginGuid", userInfo.getLoginGuid());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sends a JSON string such as {"LoginGuid":"..."} to the page handler named
        // "UserInfoToJs". If put failed, the object goes out empty as "{}".
        webView.callJs("UserInfoToJs", object.toString(), new ToastJsCallback(this));
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_luck_pan_web_view);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Releases the WebView before the base class tears the activity down.
        webView.destroy();
        super.onDestroy();
    }
}
