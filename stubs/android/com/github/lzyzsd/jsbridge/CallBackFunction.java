/*
 * Stand-in for JsBridge's CallBackFunction (JsBridge is served by no registry): what a web page's
 * answer to a call is handed to.
 */
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
