/*
 * Gets the URL each time WebClient finishes a page, after the loading dialog is cancelled.
 */
package com.selranix.tini_live.controller;

public interface PageFinishedCallback {
	void onUrlLoaded(String url);
}
