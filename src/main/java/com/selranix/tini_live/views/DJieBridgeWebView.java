package com.selranix.tini_live.views;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.github.lzyzsd.jsbridge.CallBackFunction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * A WebView that calls JavaScript functions of its page by name and hands what they return to a
 * JsBridge callback. Calls made before the page has loaded wait for it. A progress dialog shows
 * while a page loads (ProgressChromeClient).
 */
public class DJieBridgeWebView extends WebView {
	/**
	 * Shown while a page loads; ProgressChromeClient drives it.
	 */
	ProgressDialog progressDialog;
	private final Map<String, CallBackFunction> callbacks = new HashMap<String, CallBackFunction>();
	private final List<String> pendingScripts = new ArrayList<String>();
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private boolean pageLoaded;
	private int nextCallId;

	public DJieBridgeWebView(Context context) {
		this(context, null);
	}

	public DJieBridgeWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		progressDialog = new ProgressDialog(context);
		progressDialog.setMessage("加载中...");
		setWebChromeClient(new ProgressChromeClient(this));
		getSettings().setJavaScriptEnabled(true);
		// The script built in callJs calls back through this name, so the two must match.
		addJavascriptInterface(this, "DJieBridge");
		setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView view, String url, android.graphics.Bitmap favicon) {
				// A new page starts loading, so calls from now on wait until it has finished.
				pageLoaded = false;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				pageLoaded = true;
				// Queued calls run in the order they were made, then the queue is emptied so none
				// runs twice.
				for (String script : pendingScripts) {
					loadUrl(script);
				}
				pendingScripts.clear();
			}
		});
	}

	/**
	 * Calls the page's function handlerName with data; its return value, as text, goes to callback.
	 * Nothing happens when the page has no such function.
	 */
	public void callJs(String handlerName, String data, CallBackFunction callback) {
		// Ids count up from 1. A callback stays in the map until onReturn arrives with its id.
		String callId = String.valueOf(++nextCallId);
		if (callback != null) {
			callbacks.put(callId, callback);
		}
		// JSONObject.quote turns the name, data and id into JavaScript string literals, so quotes
		// or line breaks in them cannot end the script early.
		String script = "javascript:(function(){var f=window[" + JSONObject.quote(handlerName) + "];"
				+ "if(!f)return;var r=f(" + JSONObject.quote(data) + ");"
				+ "DJieBridge.onReturn(" + JSONObject.quote(callId) + ",r==null?'':String(r));})()";
		// loadUrl URL-decodes a javascript: URL, so each % is escaped to reach the page unchanged.
		script = script.replace("%", "%25");
		if (pageLoaded) {
			loadUrl(script);
		} else {
			pendingScripts.add(script);
		}
	}

	/** Called from the page's JavaScript with what a function returned. */
	@JavascriptInterface
	public void onReturn(final String callId, final String result) {
		// JavaScript interface methods are called off the main thread. Posting moves the map
		// lookup and the callback onto the main thread.
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				CallBackFunction callback = callbacks.remove(callId);
				if (callback != null) {
					callback.onCallBack(result);
				}
			}
		});
	}
}
