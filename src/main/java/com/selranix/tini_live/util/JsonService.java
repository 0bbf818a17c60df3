/*
 * Holds a reference to the shared HttpHelper and defines no requests of its own.
 */
package com.selranix.tini_live.util;

public class JsonService {

    final HttpHelper client;

    public JsonService(HttpHelper client) {
        this.client = client;
    }

}
