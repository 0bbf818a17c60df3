/*
 * Delivers a failed request to its callback by calling onFailure and then onFinish, in that order.
 * HttpHelper.reportFailure posts it to the main-thread handler, so both calls run on the UI
 * thread.
 */
package com.selranix.tini_live.util;

import com.squareup.okhttp.Request;

class ErrorResultRunnable implements Runnable {

    final HttpHelper client;
    final HttpCallback callback;
    final Request request;
    final Exception error;

    ErrorResultRunnable(HttpHelper client, HttpCallback callback, Request request, Exception error) {
        this.client = client;
        this.callback = callback;
        this.request = request;
        this.error = error;
    }

    public void run() {
        callback.onFailure(request, error);
        callback.onFinish();
    }
}
