/* Stand-in for the old WeChat SDK's WXWebpageObject (served by no registry): a shared web page. */
package com.tencent.mm.sdk.modelmsg;

public class WXWebpageObject implements WXMediaMessage.IMediaObject {
    public String webpageUrl;
}
