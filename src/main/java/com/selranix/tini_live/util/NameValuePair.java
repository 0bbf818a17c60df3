/*
 * A mutable form field holding a name and a value, whose package-private fields
 * HttpHelper.buildPostRequest reads directly.
 */
package com.selranix.tini_live.util;

public class NameValuePair {
    String name;
    String value;

    public NameValuePair() {

    }


    public NameValuePair(String name, String value) {
        this.name = name;
        this.value = value;
    }


}
