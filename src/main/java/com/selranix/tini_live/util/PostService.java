package com.selranix.tini_live.util;

import com.squareup.okhttp.Request;

import java.util.Map;

/**
 * Form posts. They go through HttpHelper.enqueueRequest, so onStart, the null-callback default and
 * main-thread delivery all apply.
 */
public class PostService {

    final HttpHelper client;

    public PostService(HttpHelper client) {
        this.client = client;
    }

    public void postParams(String url, NameValuePair[] params, HttpCallback callback, Object tag) {
        // The request is built before it is queued, so onStart receives it.
        Request request = client.buildPostRequest(url, params, tag);
        client.enqueueRequest(callback, request);
    }

    public void postMap(String url, Map<String, String> params, HttpCallback callback, Object tag) {
        // The map is turned into name-value pairs by the client. After that a map post behaves the
        // same as a pair post.
        postParams(url, client.toParams(params), callback, tag);
    }
}
