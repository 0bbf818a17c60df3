/*
 * Declares a single callback that receives a result string.
 */
package com.selranix.tini_live.views;

public interface ResultCallback {
    public void onResult(String result);
}
