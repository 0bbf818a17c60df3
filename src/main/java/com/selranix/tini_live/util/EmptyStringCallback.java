/*
 * A callback whose success and failure handlers do nothing. HttpHelper puts it in place of a null
 * callback, so the result runnables always have a target to call.
 */
package com.selranix.tini_live.util;

import com.squareup.okhttp.Request;

class EmptyStringCallback extends HttpCallback<String> {

    final HttpHelper client;

    EmptyStringCallback(HttpHelper client) {
        this.client = client;
    }

    @Override
    public void onSuccess(String data) {

    }

    @Override
    public void onFailure(Request request, Exception error) {

    }

}
