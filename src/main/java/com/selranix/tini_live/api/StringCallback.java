/*
 * Package-private String callback whose handlers do nothing. ChatApi uses it to post without
 * handling the reply.
 */
package com.selranix.tini_live.api;

import com.squareup.okhttp.Request;
import com.selranix.tini_live.util.HttpCallback;

final class StringCallback extends HttpCallback<String> {

    @Override
    public void onFailure(Request request, Exception e) {

    }

    @Override
    public void onSuccess(String response) {

    }

}
