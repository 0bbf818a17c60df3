/*
 * Builds GET requests for server-relative URLs and queues them through HttpHelper.enqueueRequest,
 * which supplies the default callback, the onStart call and the JSON handling.
 */
package com.selranix.tini_live.util;

import com.selranix.tini_live.net.ServerSetting;
import com.squareup.okhttp.Request;

public class UrlGetService {

    final HttpHelper client;

    public UrlGetService(HttpHelper client) {
        this.client = client;
    }

    /**
     * Resolves the url through ServerSetting.url and attaches the tag only when it is non-null.
     */
    private Request buildRequest(String url, Object tag) {
        Request.Builder requestBuilder = new Request.Builder().url(ServerSetting.url(url));
        if (tag != null) {
            requestBuilder.tag(tag);
        }
        return requestBuilder.build();
    }

    /**
     * Queues an already built request, and HttpHelper replaces a null callback with its empty one.
     */
    public void execute(Request request, HttpCallback callback) {
        client.enqueueRequest(callback, request);
    }

    public void get(String url, HttpCallback callback, Object tag) {
        Request request = buildRequest(url, tag);
        execute(request, callback);
    }
}
