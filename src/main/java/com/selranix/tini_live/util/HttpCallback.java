package com.selranix.tini_live.util;

import com.google.gson.internal.$Gson$Types;
import com.squareup.okhttp.Request;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * The callback of an HttpHelper request. responseType is the type argument: a String callback gets
 * the raw body, any other type the body parsed by Gson (JsonCallback). onStart runs when the
 * request is queued; onSuccess or onFailure, then onFinish, run on the main thread.
 */
public abstract class HttpCallback<T> {

    public Type responseType;

    public HttpCallback() {
        Type superClass = getClass().getGenericSuperclass();
        // Only a direct subclass that names its type argument works. A raw subclass, or one two
        // levels down, has a plain Class here and throws.
        if (superClass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }
        // canonicalize gives Gson's own Type form. For example, HttpCallback<List<User>> gives
        // List<User>.
        responseType = $Gson$Types.canonicalize(((ParameterizedType) superClass).getActualTypeArguments()[0]);
    }

    public void onStart(Request request) {
    }

    public abstract void onSuccess(T data);

    public abstract void onFailure(Request request, Exception e);

    public void onFinish() {
    }
}
