/* Stand-in for the old WeChat SDK's BaseResp (served by no registry): WeChat's answer; errCode 0 is success. */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
    public int errCode;
    public String transaction;
}
