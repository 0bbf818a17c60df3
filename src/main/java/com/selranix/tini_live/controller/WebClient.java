/*
 * WebViewClient for WebViewController. It shows the loading dialog when a page starts or fails,
 * cancels it when a page finishes, and then reports the URL to the PageFinishedCallback. Links
 * starting with http open a new WebViewActivity or load in place, depending on
 * useInternalActivity. Other schemes go to startActivity as an intent carrying the URI.
 */
package com.selranix.tini_live.controller;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.selranix.tini_live.activity.WebViewActivity;

class WebClient extends WebViewClient {
	final WebViewController controller;

	WebClient(WebViewController controller) {
		super();
		this.controller = controller;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		// showDialog lets the owner turn the dialog off without removing it.
		if (controller.loadingDialog != null && controller.showDialog)
			controller.loadingDialog.cancel();
		if (controller.callback != null) {
			controller.callback.onUrlLoaded(url);
		}
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		Log.i("WebViewController", url + "");
		if (controller.loadingDialog != null && controller.showDialog)
			controller.loadingDialog.show();
	}

	@Override
	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		Log.e("WebViewController", "加载时出错！");
		// The error path shows the dialog; only a later onPageFinished cancels it.
		if (controller.loadingDialog != null && controller.showDialog)
			controller.loadingDialog.show();
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		Log.i("WebViewController", url + "");
		// The "http" prefix also matches https links.
		if (url.startsWith("http")) {
			if (controller.useInternalActivity) {
				Intent intent = new Intent();
				intent.putExtra("URL", url);
				intent.setClass(controller.activity, WebViewActivity.class);
				controller.activity.startActivity(intent);
			} else
				view.loadUrl(url);
		} else {
			Uri uri;
			try {
				uri = Uri.parse(url);
				Intent intent = new Intent();
				intent.setData(uri);
				controller.activity.startActivity(intent);
			} catch (Exception e) {
				// If parsing or starting the intent throws, for example when no app handles the
				// scheme, returning false lets the WebView load the URL itself.
				return false;
			}
		}
		// True tells the WebView not to load the URL, since it was handled above.
		return true;
	}
}
