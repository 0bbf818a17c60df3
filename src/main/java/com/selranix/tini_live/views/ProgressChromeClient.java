/*
 * WebChromeClient that controls the DJieBridgeWebView's progressDialog from page-load progress.
 * The dialog shows while progress is under 100 and is cancelled at 100.
 */
package com.selranix.tini_live.views;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 显示网页加载进度的
 */
public class ProgressChromeClient extends WebChromeClient{
    final DJieBridgeWebView bridgeWebView;

    public ProgressChromeClient(DJieBridgeWebView bridgeWebView){
	    this.bridgeWebView = bridgeWebView;
    }

    /**
     * 当加载的网页进度发生变化的时候会回调
     */
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if(newProgress == 100){
           // cancel also dismisses the dialog.
           bridgeWebView.progressDialog.cancel();
        } else {
           // Progress arrives many times per page, so show is called only when the dialog is not
           // already on screen.
           if(!bridgeWebView.progressDialog.isShowing()){
               bridgeWebView.progressDialog.show();
           }
        }
        super.onProgressChanged(view, newProgress);
    }
}
