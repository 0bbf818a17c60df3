/*
 * Configures a WebView and attaches WebClient. Callers construct it with the view and activity,
 * then call initClient to attach the client and setupSettings for JavaScript, zoom and caching.
 * WebClient reads the package-private fields on every event, so changes to them take effect on the
 * next page.
 */
package com.selranix.tini_live.controller;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ZoomButtonsController;

import com.selranix.tini_live.dialog.LoadingDialog;
import com.selranix.tini_live.net.StoragePaths;
import com.selranix.tini_live.util.StorageUtils;

import java.lang.reflect.Method;

public class WebViewController {
	/**
	 * Both constructors set this to false, so links load in place unless it is changed.
	 */
	boolean useInternalActivity = true;
	Activity activity;
	boolean showDialog = true;
	/**
	 * Created per controller from the activity; WebClient shows and cancels it.
	 */
	LoadingDialog loadingDialog;
	/**
	 * Null with the two-argument constructor; WebClient checks for null before calling it.
	 */
	PageFinishedCallback callback;
	private WebView webView;

	public WebViewController(WebView webView, Activity activity) {
		this.webView = webView;
		this.activity = activity;
		this.loadingDialog = new LoadingDialog(activity);
		this.useInternalActivity = false;
	}

	public WebViewController(WebView webView, Activity activity,
			PageFinishedCallback callback) {
		this.webView = webView;
		this.activity = activity;
		this.loadingDialog = new LoadingDialog(activity);
		this.callback = callback;
		this.useInternalActivity = false;
	}

	/**
	 * Used by setupSettings only below API 11. Exceptions from the reflective lookup or call are
	 * printed and ignored.
	 */
	private void enableZoomButtons() {
		try {
			Class<?> webview = Class.forName("android.webkit.WebView");
			Method method = webview.getMethod("getZoomButtonsController");
			ZoomButtonsController zoom = (ZoomButtonsController) method.invoke(
					this, true);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void initClient() {
		webView.setWebViewClient(new WebClient(this));
	}

	public void setShowDialog(boolean showDialog) {
		this.showDialog = showDialog;
	}

	@SuppressLint("SetJavaScriptEnabled")
	public void setupSettings() {
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setRenderPriority(
				WebSettings.RenderPriority.HIGH);
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setUseWideViewPort(true);
		// setInitialScale takes a percentage, so pages open at 25% on a wide viewport.
		webView.setInitialScale(25);
		// setDisplayZoomControls exists from API 11. It keeps pinch zoom while hiding the
		// on-screen buttons.
		if (Build.VERSION.SDK_INT >= 11) {
			webView.getSettings().setBuiltInZoomControls(true);
			webView.getSettings().setDisplayZoomControls(false);
		} else {
			enableZoomButtons();
		}
		if (StorageUtils.isExternalStorageMounted()) {
			webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
			webView.getSettings().setDomStorageEnabled(true);
			webView.getSettings().setDatabaseEnabled(true);
			String cacheDir = StoragePaths.cacheDir;
			// The directory is created before it becomes the database and app cache path.
			StorageUtils.createDirectory(cacheDir);
			webView.getSettings().setDatabasePath(cacheDir);
			webView.getSettings().setAppCachePath(cacheDir);
			webView.getSettings().setAppCacheEnabled(true);
		}
	}

}
