/*
 * Base for callbacks that turn a WebServiceResult into a typed value. The constructor captures the
 * subclass's type argument. handleResult passes the JSON string through when that type is String,
 * parses it with Gson otherwise, or reports the message on failure.
 */
package com.selranix.tini_live.api;

import com.google.gson.Gson;
import com.google.gson.internal.$Gson$Types;
import com.selranix.tini_live.entity.WebServiceResult;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

@SuppressWarnings("ALL")
public abstract class ResultCallback<T> {
    Type entityType;

    public ResultCallback() {
        this.entityType = this.resolveTypeArgument(this.getClass());
    }

    /**
     * Reads the first type argument of klass's direct superclass, so new
     * ResultCallback<List<Item>>() {} yields List<Item>. A raw subclass makes that superclass a
     * plain Class, and the method throws.
     */
    public Type resolveTypeArgument(Class<?> klass) {
        Type superClass = klass.getGenericSuperclass();
        if (superClass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        } else {
            ParameterizedType parameterized = (ParameterizedType) superClass;
            return $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
        }
    }

    public void onStart() {
    }

    public abstract void onSuccess(String sid, String msg, T entity);

    public abstract void onFailure(String msg);

    public void onFinish() {
    }

    public void handleResult(WebServiceResult result) {
        if (result.isSuccess()) {
            String sid = result.getServerUrl();
            String msg = result.getSmallIndex();
            if (this.entityType == String.class) {
                this.onSuccess(msg, sid, (T) result.getJsonSet());
            } else {
                T t = new Gson().fromJson(result.getJsonSet(), this.entityType);
                this.onSuccess(msg, sid, t);
            }
        } else {
            // A null message becomes an empty string, so onFailure never receives null.
            String errMsg = result.getMessage() == null ? "" : result.getMessage();
            this.onFailure(errMsg);
        }
    }
}
