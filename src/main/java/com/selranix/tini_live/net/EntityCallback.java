/*
 * Same type-capture pattern as ResultCallback, but for WebServiceResultEntity. dispatchResult
 * replaces the entity's result string with the Gson-parsed object unless the type argument is
 * String. It then calls onSuccess with that same entity, or onFailure with its message info.
 */
package com.selranix.tini_live.net;

import com.google.gson.Gson;
import com.google.gson.internal.$Gson$Types;
import com.selranix.tini_live.entity.WebServiceResultEntity;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class EntityCallback<T> {
    Type entityType;

    public EntityCallback() {
        this.entityType = this.resolveTypeArgument(this.getClass());
    }

    /**
     * For new EntityCallback<Order>() {}, this returns Order. A subclass that gives no type
     * argument throws here, at construction.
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

    public abstract void onSuccess(WebServiceResultEntity<T> entity);

    public void onFailure(String msg) {
    }

    public void onFinish() {
    }

    /**
     * getResult must hold a String at this point, since it is cast before parsing. The entity
     * passed in is updated in place and handed on, not a copy.
     */
    public void dispatchResult(WebServiceResultEntity result) {
        if (result.getSuccess()) {
            if (this.entityType == String.class) {
                this.onSuccess(result);
            } else {
                //这里做了json转对象，把json数据转为对象
                result.setResult(new Gson().fromJson((String) result.getResult(), this.entityType));
                this.onSuccess(result);
            }
        } else {
            this.onFailure(result.getMsgInfo());
        }

    }
}
