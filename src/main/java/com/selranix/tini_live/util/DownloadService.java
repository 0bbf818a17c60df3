/*
 * Starts asynchronous file downloads on the HttpHelper's shared OkHttp client. Each response goes
 * to a DownloadCallback that writes the body under the given directory. Unlike
 * HttpHelper.enqueueRequest, this path never calls callback.onStart.
 */
package com.selranix.tini_live.util;

import com.selranix.tini_live.net.ServerSetting;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Request;

public class DownloadService {

    final HttpHelper client;

    public DownloadService(HttpHelper client) {
        this.client = client;
    }

    /**
     * Delegates to the four-argument form with a null tag.
     */
    public void download(String url, String dir, HttpCallback callback) {
        download(url, dir, callback, null);
    }

    public void download(String url, String dir, HttpCallback callback, Object tag) {
        // The relative url is resolved through ServerSetting.url, and the optional tag is stored
        // on the OkHttp request.
        Request request = new Request.Builder().url(ServerSetting.url(url)).tag(tag).build();
        Call call = client.httpClient.newCall(request);
        call.enqueue(new DownloadCallback(this, callback, dir, url));
    }
}
