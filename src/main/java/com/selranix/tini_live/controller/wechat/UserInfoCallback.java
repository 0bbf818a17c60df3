/*
 * Last step of the WeChat login chain: takes the profile fetched by AccessTokenCallback and passes
 * it to the login presenter, reaching the helper through owner.owner.
 */
package com.selranix.tini_live.controller.wechat;

import com.squareup.okhttp.Request;
import com.selranix.tini_live.entity.auth.WXInfo;
import com.selranix.tini_live.net.ToastUtil;
import com.selranix.tini_live.util.HttpCallback;

/**
 * 获取微信新用户授权后的user_info信息请求回调
 *
 *
 */
class UserInfoCallback extends HttpCallback<WXInfo> {

    final AccessTokenCallback owner;

    UserInfoCallback(AccessTokenCallback accessTokenCallback) {
        owner = accessTokenCallback;
    }

    @Override
    public void onFailure(Request request, Exception e) {
    	owner.owner.activity.dismissProgressDialog();
		ToastUtil.showToast(owner.owner.activity,
				 "登录失败！");
    }

    @Override
    public void onSuccess(WXInfo responStr) {
       // A null profile is handled like a network failure: the dialog is dismissed and the same
       // toast is shown instead of logging in.
       if(responStr!=null){
           owner.owner.callback.loginWithWX(responStr);
       }else {
    	   owner.owner.activity.dismissProgressDialog();
   		ToastUtil.showToast(owner.owner.activity,
   				 "登录失败！");
       }

    }

   
}
