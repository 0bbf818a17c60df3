/*
 * On click, shares the traffic item's share URL as a web page through WxLoginHelper, with a fixed
 * title and description.
 */
package com.selranix.tini_live.activity.internet_traffic;

import android.view.View;

import com.selranix.tini_live.controller.wechat.WxLoginHelper;

/**
 * 用户点击分享处理
 *
 */
class ShareTrafficClickListener implements View.OnClickListener {
    final UseTrafficAct activity;

    ShareTrafficClickListener(UseTrafficAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String url = activity.trafficInfo.getFxUrlLoad();
        // These are the bytes of the string returned by getFxImgLoad, encoded in the platform
        // default charset.
        byte[] bytes = activity.trafficInfo.getFxImgLoad().getBytes();
        WxLoginHelper.shareWebpage(activity.context, 1, bytes, url,
                "便民生活-优选商城", "快抢流量红包啦！");
    }
}
