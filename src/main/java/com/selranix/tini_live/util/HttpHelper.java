/*
 * Lazily created singleton that owns one OkHttp client with a cookie manager and the system
 * hostname verifier, plus a Gson instance and a Handler on the main looper. It hands out small
 * service objects that build requests against this client. Request services call enqueueRequest,
 * which fires onStart on the caller's thread and queues the call with a JsonCallback. The network
 * callbacks then call reportSuccess or reportFailure, which post runnables that run onSuccess or
 * onFailure followed by onFinish on the main thread.
 */
package com.selranix.tini_live.util;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.selranix.tini_live.net.ServerSetting;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.URLConnection;
import java.util.Map;
import java.util.Map.Entry;

public class HttpHelper {

    /**
     * Created by the first getInstance call and never reset afterwards.
     */
    private static HttpHelper instance = null;

    /**
     * Field initializers run before the constructor body, so each service receives this while
     * mainHandler and gson are still null and must not use them during construction.
     */
    private MultipartService multipartService = new MultipartService(this);
    private DownloadService downloadService = new DownloadService(this);
    private JsonService jsonService = new JsonService(this);
    private UrlGetService urlGetService = new UrlGetService(this);
    private UploadService uploadService = new UploadService(this);
    private PostService postService = new PostService(this);

    /**
     * Stands in for a null callback so that onStart and later results always have a target.
     */
    private final HttpCallback<String> defaultCallback = new EmptyStringCallback(this);
    OkHttpClient httpClient = new OkHttpClient();
    private Handler mainHandler;
    Gson gson;

    {
        // The cookie manager uses an in-memory store and accepts cookies only from the host that
        // set them, and every request made through this client shares it.
        httpClient.setCookieHandler(new CookieManager(null,
                CookiePolicy.ACCEPT_ORIGINAL_SERVER));
    }

    private HttpHelper() {
        // Bound to the main looper, so results posted by reportSuccess and reportFailure run on
        // the UI thread whichever thread OkHttp calls back on.
        mainHandler = new Handler(Looper.getMainLooper());
        gson = new Gson();
        httpClient.setHostnameVerifier(new SystemHostnameVerifier(this));
    }

    /**
     * Builds a form-encoded POST to the resolved server url. A null params array posts an empty
     * form, and the tag is set only when one is given.
     */
    Request buildPostRequest(String url, NameValuePair[] params, Object tag) {
        if (params == null) {
            params = new NameValuePair[0];
        }
        FormEncodingBuilder builder = new FormEncodingBuilder();
        for (NameValuePair param : params) {
            builder.add(param.name, param.value);
        }
        RequestBody requestBody = builder.build();
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(ServerSetting.url(url)).post(requestBody);
        if (tag != null) {
            requestBuilder.tag(tag);
        }
        return requestBuilder.build();
    }


    public static HttpHelper getInstance() {
        if (instance == null) {
            // The second check inside the lock makes two threads racing on first use construct
            // only one instance.
            synchronized (HttpHelper.class) {
                if (instance == null) {
                    instance = new HttpHelper();
                }
            }
        }
        return instance;
    }


    /**
     * Returns the text after the last slash, or the whole string when there is no slash, so
     * "a/b/c.jpg" gives "c.jpg".
     */
    public static String lastSegment(String url) {
        int lastIndexOf = url.lastIndexOf("/");
        if (lastIndexOf >= 0) {
            return url.substring(lastIndexOf + 1, url.length());
        } else {
            return url;
        }
    }

    /**
     * The callback is not called here; the ErrorResultRunnable calls it later on the main thread.
     */
    void reportFailure(Request request, Exception e, HttpCallback callback) {
        mainHandler.post(new ErrorResultRunnable(this, callback, request, e));
    }

    /**
     * onStart runs synchronously on the calling thread before the call is queued, and JsonCallback
     * later converts the body according to the callback's responseType.
     */
    void enqueueRequest(HttpCallback callback, Request request) {
        if (callback == null) {
            callback = defaultCallback;
        }
        callback.onStart(request);
        Call call = httpClient.newCall(request);
        call.enqueue(new JsonCallback(this, callback));
    }

    void reportSuccess(Object result, HttpCallback callback) {
        mainHandler.post(new SuccessResultRunnable(this, callback, result));
    }


    /**
     * The static shortcuts route through the singleton and send requests with no tag.
     */
    public static void get(String url, HttpCallback callback) {
        getInstance().getUrlGetService().get(url, callback, null);
    }

    public static void postMap(String url, Map<String, String> params, HttpCallback callback) {
        getInstance().getPostService().postMap(url, params, callback, null);
    }

    public static void postParams(String url, NameValuePair[] params, HttpCallback callback) {
        getInstance().getPostService().postParams(url, params, callback, null);
    }


    /**
     * Copies the map entries into pairs in the map's iteration order, and a null map gives an
     * empty array.
     */
    NameValuePair[] toParams(Map<String, String> params) {
        NameValuePair[] paramarray = null;
        if (params == null) {
            paramarray = new NameValuePair[0];
        } else {
            paramarray = new NameValuePair[params.size()];
            int i = 0;
            for (Entry<String, String> entry : params.entrySet()) {
                paramarray[i++] = new NameValuePair(entry.getKey(), entry.getValue());
            }
        }
        return paramarray;
    }

    NameValuePair[] orEmptyParams(NameValuePair[] params) {
        if (params == null) {
            params = new NameValuePair[0];
        }
        return params;
    }


    /**
     * Keeps everything up to and including the last slash, so "a/b/c.jpg" gives "a/b/", and input
     * with no slash comes back unchanged.
     */
    public static String parentPath(String url) {
        int lastIndexOf = url.lastIndexOf("/");
        if (lastIndexOf >= 0) {
            return url.substring(0, lastIndexOf + 1);
        } else {
            return url;
        }
    }

    /**
     * Looks the name's extension up in the JDK file-name map and falls back to
     * application/octet-stream when the type is unknown.
     */
    final String guessContentType(String path) {
        String guessContentTypeFromName = URLConnection.getFileNameMap().getContentTypeFor(path);
        if (guessContentTypeFromName == null) {
            guessContentTypeFromName = "application/octet-stream";
        }
        return guessContentTypeFromName;
    }

    public static DownloadService downloads() {
        return getInstance().getDownloadService();
    }

    public static UploadService uploads() {
        return getInstance().getUploadService();
    }


    private DownloadService getDownloadService() {
        return downloadService;
    }


    private UploadService getUploadService() {
        return uploadService;
    }


    public UrlGetService getUrlGetService() {
        return urlGetService;
    }

    public PostService getPostService() {
        return postService;
    }
}
