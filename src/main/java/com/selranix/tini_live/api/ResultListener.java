/*
 * Callback contract that receives a WebServiceResult with its request type, a failure code, or a
 * new state value.
 */
package com.selranix.tini_live.api;

import com.selranix.tini_live.entity.WebServiceResult;

public interface ResultListener {
    public void onResult(WebServiceResult wsResult, int reqType);

    public void onFailed(int wsResultStateFailed);

    public void onStateChanged(int curState);
}
