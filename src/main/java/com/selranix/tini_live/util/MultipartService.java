/*
 * Holds a reference to the shared HttpHelper and defines no requests of its own.
 */
package com.selranix.tini_live.util;

public class MultipartService {

    final HttpHelper client;

    public MultipartService(HttpHelper client) {
        this.client = client;
    }

}
