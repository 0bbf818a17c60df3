/*
 * Wraps WeChat SDK calls for sharing a web page and for login. doLogin only sends the
 * authorization request. The code that comes back must be stored with setAuthCode before
 * requestAccessToken starts a two-call HTTP chain through AccessTokenCallback and
 * UserInfoCallback. That chain ends in LoginPresenter.loginWithWX or a failure toast. The activity
 * and callback fields are package-private so that those callbacks can read them.
 */
package com.selranix.tini_live.controller.wechat;

import android.content.Context;

import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.selranix.tini_live.ui.BaseActivity;
import com.selranix.tini_live.ui.consumer.presenter.LoginPresenter;
import com.selranix.tini_live.util.HttpHelper;

/**
 *
 * 微信账号登录辅助类
 */
public class WxLoginHelper {
	BaseActivity activity;
	LoginPresenter callback ;
	private String authCode;
	public WxLoginHelper(BaseActivity activity,LoginPresenter callback) {
		this.activity=activity;
		this.callback=callback;
	}

	/**
	 * 微信分享
	 * @param context
	 *            activity上下文
	 * @param flag
	 *            1表示发送给微信好友，其它表示发送到朋友圈
	 * @param thumb
	 *            缩略图
	 * @param url
	 *            分享的Url
	 * @param title
	 *            标题
	 * @param description
	 *            描述信息
	 */
	public static void shareWebpage(Context context, int flag, byte[] thumb, String url, String title,
			String description) {
		// Each call creates and registers a fresh API instance; nothing is kept between calls.
		IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", false);
		api.registerApp("YOUR_WX_APP_ID");

		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = url;
		WXMediaMessage msg = new WXMediaMessage(webpage);
		msg.title = title;
		msg.description = description;
		msg.thumbData = thumb;

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		// The transaction tag is "webpage" followed by the current epoch milliseconds.
		req.transaction = appendTimestamp("webpage");
		req.message = msg;
		// Only flag 1 sends to a chat session; every other value, including 0 or a negative, posts
		// to the timeline.
		if (flag == 1) {
			req.scene = SendMessageToWX.Req.WXSceneSession;
		} else {
			req.scene = SendMessageToWX.Req.WXSceneTimeline;
		}
		api.sendReq(req);
	}
	/**
	 * 在上行请求中加入时间戳
	 */
	private static String appendTimestamp(String type) {
		if (type == null) {
			return String.valueOf(System.currentTimeMillis());
		} else {
			return type + System.currentTimeMillis();
		}
	}
	/**
	 * 执行APP的微信账号登录
	 */
	public static void doLogin(BaseActivity context) {
		// doLogin is static and keeps no helper instance, so the returned code has to be passed to
		// a WxLoginHelper through setAuthCode.
		IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", false);
		api.registerApp("YOUR_WX_APP_ID");

		// send oauth request
		SendAuth.Req req = new SendAuth.Req();
		req.scope = "snsapi_userinfo";
		req.state = "tini_wx_login";
		api.sendReq(req);

	}

	/**
	 * 1.获取微信新用户授权之后的accessToken
	 */
	public void requestAccessToken(){
		// authCode is concatenated as is; if setAuthCode was never called, the URL ends with
		// code=null.
		String url = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WX_APP_ID&secret=YOUR_WX_APP_SECRET&grant_type=authorization_code&code="+authCode;
		HttpHelper.get(url,new AccessTokenCallback(this));
	}

	public void setAuthCode(String authCode) {
		this.authCode = authCode;
	}
}
