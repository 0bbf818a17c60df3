/* Stand-in for the old WeChat SDK's BaseReq (served by no registry): what an app sends to WeChat. */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
    public String transaction;
}
