package com.selranix.tini_live.net;

import com.google.gson.Gson;
import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Parses JSON text into T, the type argument of the subclass (the pattern of EntityCallback).
 */
public abstract class BaseJsonParser<T> {
    Type entityType;

    public BaseJsonParser() {
        // Must be instantiated through a subclass with a concrete type argument, for example new
        // BaseJsonParser<List<Foo>>() {}. A raw subclass throws here.
        Type superClass = getClass().getGenericSuperclass();
        if (superClass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }
        // Canonicalizing gives Gson a type form it handles with nested generics.
        this.entityType = $Gson$Types.canonicalize(((ParameterizedType) superClass).getActualTypeArguments()[0]);
    }

    public T parse(String json) {
        return new Gson().fromJson(json, this.entityType);
    }
}
