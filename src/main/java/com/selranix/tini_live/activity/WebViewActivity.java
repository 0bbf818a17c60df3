package com.selranix.tini_live.activity;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;
import com.selranix.tini_live.controller.PageFinishedCallback;
import com.selranix.tini_live.controller.WebViewController;

/**
 * Shows the page of the "URL" extra: adverts, help pages, and the card-payment page. For a payment
 * (extra "requestId", started for result 9900) the screen returns RESULT_OK with the requestId and closes
 * itself on the order's YiPayCallBack page; left with back, its result stays cancelled.
 */
public class WebViewActivity extends BaseActivity implements PageFinishedCallback {

    private WebView webView;
    private String requestId;

    @Override
    protected void initView() {
        webView = (WebView) findViewById(R.id.webview_content);
        WebViewController webViewController = new WebViewController(webView, this, this);
        webViewController.setupSettings();
        webViewController.initClient();
    }

    @Override
    protected void initData() {
        requestId = getIntent().getStringExtra("requestId");
        webView.loadUrl(getIntent().getStringExtra("URL"));
    }

    @Override
    public void onUrlLoaded(String url) {
        // Runs for every finished page: only a payment screen (requestId set) ends itself, on the
        // first URL that contains YiPayCallBack. A screen without requestId never sets a result.
        if (requestId != null && url != null && url.contains("YiPayCallBack")) {
            Intent data = new Intent();
            data.putExtra("requestId", requestId);
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        // No requestId means a plain page with an empty title. Otherwise the title shows 充值 or 支付
        // and the price from productPrice.
        if (getIntent().getStringExtra("requestId") == null) {
            setActionBarTitle("", true);
        } else {
            // 充值 or 支付, with the amount to pay.
            setActionBarTitle((getIntent().getBooleanExtra("IsRecharge", false) ? "充值" : "支付")
                    + " ￥" + getIntent().getStringExtra("productPrice"), true);
        }
        // initView comes first because initData loads the URL into the WebView found there.
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        // The WebView is released before the activity is torn down.
        webView.destroy();
        super.onDestroy();
    }
}
