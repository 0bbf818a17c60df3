/*
 * Builds one multipart form request and hands it to the shared HttpHelper queue. The single-file
 * upload wraps its key and file in one-element arrays and delegates to the array form. That form
 * adds the fields first, then the files, then resolves the url through ServerSetting and attaches
 * the tag.
 */
package com.selranix.tini_live.util;

import com.selranix.tini_live.net.ServerSetting;
import com.squareup.okhttp.Headers;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.io.File;

/**
 * Multipart form posts: the form fields, then each file under its field name with its own file
 * name and a content type guessed from it. They go through HttpHelper.enqueueRequest.
 */
public class UploadService {

    final HttpHelper client;

    public UploadService(HttpHelper client) {
        this.client = client;
    }

    public void upload(String url, String fileKey, File file, NameValuePair[] params, HttpCallback callback, Object tag) {
        upload(url, new String[]{fileKey}, new File[]{file}, params, callback, tag);
    }

    public void upload(String url, String[] fileKeys, File[] files, NameValuePair[] params, HttpCallback callback, Object tag) {
        MultipartBuilder builder = new MultipartBuilder().type(MultipartBuilder.FORM);
        for (NameValuePair param : client.orEmptyParams(params)) {
            // The field part is given a null media type, so it goes out without a Content-Type
            // header.
            builder.addPart(Headers.of("Content-Disposition", "form-data; name=\"" + param.name + "\""),
                    RequestBody.create(null, param.value));
        }
        // A null files array gives a request with fields only. fileKeys is matched by index, so
        // files[1] goes under fileKeys[1], and it needs at least as many entries as files.
        for (int i = 0; files != null && i < files.length; i++) {
            String fileName = files[i].getName();
            builder.addPart(Headers.of("Content-Disposition",
                    "form-data; name=\"" + fileKeys[i] + "\"; filename=\"" + fileName + "\""),
                    RequestBody.create(MediaType.parse(client.guessContentType(fileName)), files[i]));
        }
        Request.Builder requestBuilder = new Request.Builder().url(ServerSetting.url(url)).post(builder.build());
        // A null tag is skipped rather than passed on, so OkHttp's default tag stays in place.
        if (tag != null) {
            requestBuilder.tag(tag);
        }
        client.enqueueRequest(callback, requestBuilder.build());
    }
}
