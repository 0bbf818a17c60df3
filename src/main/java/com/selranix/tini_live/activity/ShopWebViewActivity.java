/*
 * Shows a product page in a WebView. onCreate reads the URL, productName and shareImage extras.
 * initView then finds the views and sets the title. initData wires the back and share listeners,
 * configures the WebView through WebViewController and loads the URL. The share listener reads
 * url, productName and shareImage from the fields, so those must be set before initData runs.
 */
package com.selranix.tini_live.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;
import com.selranix.tini_live.controller.WebViewController;

/**
 * A product page of the mall (extra URL), titled with its name (productName); the share button
 * shares the page with the picture the list showed (shareImage, bytes).
 */
public class ShopWebViewActivity extends BaseActivity {
    private WebView webView;
    private TextView titleView;
    private LinearLayout breakLayout;
    private ImageView shareButton;
    String url;
    String productName;
    byte[] shareImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_web_view);
        // Any of these extras may be missing and then reads as null.
        url = getIntent().getStringExtra("URL");
        productName = getIntent().getStringExtra("productName");
        shareImage = getIntent().getByteArrayExtra("shareImage");
        // initView must come first, because initData uses the views it finds.
        initView();
        initData();
    }

    @Override
    protected void initView() {
        webView = (WebView) findViewById(R.id.webview_content);
        titleView = (TextView) findViewById(R.id.tv_title);
        breakLayout = (LinearLayout) findViewById(R.id.layout_break);
        shareButton = (ImageView) findViewById(R.id.iv_share);
        // With no productName extra, a default title is shown instead.
        titleView.setText(productName == null ? "商品详情" : productName);
    }

    @Override
    protected void initData() {
        breakLayout.setOnClickListener(new ShopWebBackClickListener(this));
        shareButton.setOnClickListener(new ShopWebShareClickListener(this));
        WebViewController controller = new WebViewController(webView, this);
        controller.setupSettings();
        controller.initClient();
        webView.loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy, while the activity is still alive.
        webView.destroy();
        super.onDestroy();
    }
}
