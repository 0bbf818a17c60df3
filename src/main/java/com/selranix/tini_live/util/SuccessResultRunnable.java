/*
 * Delivers a result to its callback by calling onSuccess and then onFinish.
 * HttpHelper.reportSuccess posts it to the main-thread handler. The unchecked call hands the
 * result over as the callback's type without checking it.
 */
package com.selranix.tini_live.util;

class SuccessResultRunnable implements Runnable {

    final HttpHelper client;
    final HttpCallback callback;
    final Object result;


    SuccessResultRunnable(HttpHelper client, HttpCallback callback, Object result) {
        this.client = client;
        this.callback = callback;
        this.result = result;
    }


    @SuppressWarnings("unchecked")
    public void run() {
        callback.onSuccess(result);
        callback.onFinish();
    }
}
