/*
 * Turns an OkHttp response into the type the callback declares. The body is read as a string and
 * is either passed through when responseType is String or parsed with the shared Gson instance.
 * Success and failure are both posted to the main thread through HttpHelper.
 */
package com.selranix.tini_live.util;

import com.google.gson.JsonParseException;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

class JsonCallback implements Callback {

    final HttpHelper client;
    final HttpCallback callback;


    JsonCallback(HttpHelper client, HttpCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void onFailure(Request request, IOException e) {
        client.reportFailure(request, e, callback);
    }

    @Override
    public void onResponse(Response response) {
        try {
            // The whole body is read into memory, and the status code is not consulted, so any
            // body that reads and parses is delivered as a success.
            String string = response.body().string();

            if (callback.responseType == String.class) {
                client.reportSuccess(string, callback);
            } else {
                Object fromJson = client.gson.fromJson(string, callback.responseType);
                client.reportSuccess(fromJson, callback);
            }
        } catch (IOException e) {
            client.reportFailure(response.request(), e, callback);
        } catch (JsonParseException e) {
            client.reportFailure(response.request(), e, callback);
        }
    }
}
