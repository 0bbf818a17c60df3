/*
 * Stand-in for JsBridge's CallBackFunction, under the obfuscated name the app uses (JsBridge is
 * served by no registry): what a web page's answer to a call is handed to.
 */
package com.b.a.a;

public interface h {
    void a(String data);
}
