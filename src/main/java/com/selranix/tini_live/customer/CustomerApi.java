/*
 * Declares the customer web-service calls as a Retrofit interface: each method posts a
 * form-encoded body to the endpoint named in @POST, resolved against the base URL set in
 * EmojiAdapterFactory, and returns an Observable of ResultEntity. Every method sends its request
 * as one JSON text in the JsonString field; modifyCustomerHeadPhoto alone adds a second field,
 * HeadPhoto. Login, OpenID login and registration declare UserInfo as the result type, and the
 * rest declare Object.
 */
package com.selranix.tini_live.customer;

import com.selranix.tini_live.modle.ResultEntity;
import com.selranix.tini_live.modle.customer.UserInfo;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Retrofit builds the implementation at runtime, so each endpoint name and field key here must
 * match the server exactly; the JSON inside JsonString is built by callers and is not checked
 * here.
 */
public interface CustomerApi {

    //登陆
    @FormUrlEncoded
    @POST("CustomerLogin")
    Observable<ResultEntity<UserInfo>> customerLogin(@Field("JsonString") String jsonStr);


    //通过OpenId登陆
    @FormUrlEncoded
    @POST("CustomerLoginByOpenID")
    Observable<ResultEntity<UserInfo>> customerLoginByOpenId(@Field("JsonString") String jsonStr);

    //完善微信用户信息
    @FormUrlEncoded
    @POST("PerfectCustomer")
    Observable<ResultEntity<Object>> WXLoginPerfectInfo(@Field("JsonString") String jsonStr);

    //新用户注册
    @FormUrlEncoded
    @POST("NewCustomerRegister")
    Observable<ResultEntity<UserInfo>> userRegister(@Field("JsonString") String jsonStr);
    /**
     * Same shape as the other calls: the JsonString form field carries the request, and the reply
     * wraps an untyped result.
     */
    @FormUrlEncoded
    @POST("CustomerTBaoRegister")
    Observable<ResultEntity<Object>> customerTBaoRegister(@Field("JsonString") String jsonStr);

    //绑定手机
    @FormUrlEncoded
    @POST("CustomerBinderMobile")
    Observable<ResultEntity<Object>> bindPhoneNum(@Field("JsonString") String jsonStr);

    //修改客户信息
    @FormUrlEncoded
    @POST("ModifyCustomer")
    Observable<ResultEntity<Object>> modifyCustomer(@Field("JsonString") String jsonStr);

    //修改客户头像
    @FormUrlEncoded
    @POST("ModifyCustomerHPhoto")
    Observable<ResultEntity<Object>> modifyCustomerHeadPhoto(@Field("JsonString") String jsonStr,@Field("HeadPhoto") String HeadPhoto);

    //找回登录密码
    @FormUrlEncoded
    @POST("FindCustomerPassword")
    Observable<ResultEntity<Object>> findLoginPassword(@Field("JsonString") String jsonStr);
    //找回支付密码
    @FormUrlEncoded
    @POST("FindCustomerTBaoPayForPassword")
    Observable<ResultEntity<Object>> findTBaoPayPassword(@Field("JsonString") String jsonStr);

    //提交用户信息时手机号码验证
    @FormUrlEncoded
    @POST("SendCodePerfectInfo")
    Observable<ResultEntity<Object>> sendCodePerfectInfo(@Field("JsonString") String jsonStr);
    //注册获取验证码
    @FormUrlEncoded
    @POST("SendCodeRegisterAccount")
    Observable<ResultEntity<Object>> sendCodeRegisterAccount(@Field("JsonString") String jsonStr);
    //绑定手机号时  获取验证码
    @FormUrlEncoded
    @POST("SendCodeBindM")
    Observable<ResultEntity<Object>> sendCodeBindMobile(@Field("JsonString") String jsonStr);
    //找回登录密码 获取验证码
    @FormUrlEncoded
    @POST("SendCodeBackPassword")
    Observable<ResultEntity<Object>> sendCodeBackPassword(@Field("JsonString") String jsonStr);
    /**
     * Posts JsonString to SendCodeRegisterTbao and is declared with an Object result, like the
     * other code-sending calls.
     */
    @FormUrlEncoded
    @POST("SendCodeRegisterTbao")
    Observable<ResultEntity<Object>> sendCodeRegisterTbao(@Field("JsonString") String jsonStr);
    //找回支付密码 获取验证码
    @FormUrlEncoded
    @POST("SendCodeFindBackTbao")
    Observable<ResultEntity<Object>> sendCodeFindBackTbao(@Field("JsonString") String jsonStr);
}
