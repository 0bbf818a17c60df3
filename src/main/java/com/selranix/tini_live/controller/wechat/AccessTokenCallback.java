/*
 * Second step of the WeChat login chain: parses the token response requested by
 * WxLoginHelper.requestAccessToken and uses its access token and openid to fetch the user profile.
 * UserInfoCallback then reaches the helper's activity and presenter through this object's owner.
 */
package com.selranix.tini_live.controller.wechat;

import com.squareup.okhttp.Request;
import com.selranix.tini_live.entity.auth.WXAuth2Info;
import com.selranix.tini_live.net.ToastUtil;
import com.selranix.tini_live.util.HttpCallback;
import com.selranix.tini_live.util.HttpHelper;

/**
 * 获取微信新用户授权后的accessToken请求回调
 *
 *
 */
class AccessTokenCallback extends HttpCallback<WXAuth2Info> {

    final WxLoginHelper owner;

    AccessTokenCallback(WxLoginHelper wxLoginHelper) {
        owner = wxLoginHelper;
    }

    @Override
    public void onFailure(Request request, Exception e) {
    	// A failure only closes the progress dialog and shows a toast; nothing is retried.
    	owner.activity.dismissProgressDialog();
		ToastUtil.showToast(owner.activity,
				 "登录失败！");
    }

    @Override
    public void onSuccess(WXAuth2Info responStr) {
        //请求授权user_info
        String authUrl = "https://api.weixin.qq.com/sns/userinfo?access_token="+responStr.getAccess_token()+"&openid="+responStr.getOpenid();
        HttpHelper.get(authUrl,new UserInfoCallback(this));
    }
}
