/*
 * Builds a signed showapi request: the constructor seeds the app id and a yyyyMMddHHmmss
 * timestamp, addParam adds caller fields, and each query method signs the collected params and
 * posts them to one endpoint.
 */
package com.selranix.tini_live.controller;

import com.selranix.tini_live.util.HttpCallback;
import com.selranix.tini_live.util.HttpHelper;
import com.selranix.tini_live.util.NameValuePair;
import com.selranix.tini_live.util.SignUtil;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * showapi 接口请求，负责签名参数并发送请求
 */
public class ShowApiRequest {
	/**
	 * params feeds the signature; paramList is what gets posted, holding the same entries plus
	 * showapi_sign.
	 */
	Map<String, String> params;
	List<NameValuePair> paramList;

	public ShowApiRequest() {
		params = new HashMap<String, String>();
		paramList = new ArrayList<NameValuePair>();

		// 获取当前时间，格式yyyyMMddHHmmss
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		String time = sdf.format(new Date());

		// 初始化参数
		params.put("showapi_appid", "YOUR_SHOWAPI_APPID");
		params.put("showapi_timestamp", time);

		// 初始化请求参数集合
		paramList.add(new NameValuePair("showapi_appid", "YOUR_SHOWAPI_APPID"));
		paramList.add(new NameValuePair("showapi_timestamp", time));
	}

	public void queryRoute20(HttpCallback callback) {
		// If signing throws, sign stays null and the request is still sent with that value.
		String sign = null;
		try {
			sign = SignUtil.sign(params, "YOUR_SHOWAPI_SECRET", false);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// The signature is added only to paramList, so it is posted but is not part of what was
		// signed.
		paramList.add(new NameValuePair("showapi_sign", sign));
		String url = "http://route.showapi.com/64-20";
		HttpHelper.postParams(url, paramList.toArray(new NameValuePair[paramList.size()]), callback);
	}

	public void addParam(String key, String value) {
		// Blank or null keys are ignored; a repeated key overwrites params but adds a second pair
		// to paramList.
		if (key == null || key.trim().length() == 0) {
			return;
		}
		paramList.add(new NameValuePair(key, value));
		params.put(key, value);
	}

	public void queryRoute19(HttpCallback callback) {
		String sign = null;
		try {
			sign = SignUtil.sign(params, "YOUR_SHOWAPI_SECRET", false);
		} catch (IOException e) {
			e.printStackTrace();
		}
		paramList.add(new NameValuePair("showapi_sign", sign));
		String url = "http://route.showapi.com/64-19";
		HttpHelper.postParams(url, paramList.toArray(new NameValuePair[paramList.size()]), callback);
	}
}
