/*
 * Logs a customer in with phone and password or with WX profile data, then routes by how complete
 * the profile is. Both login calls send the platform role code, an empty device token and the
 * activity's current location. Each runs on the IO scheduler and reports on the main thread, and
 * its subscriber passes the returned user to a navigate method. A user lacking a real name or
 * mobile goes, unsaved, to a completion screen. Any other user is saved, the push connection is
 * opened and the home screen starts.
 */
package com.selranix.tini_live.ui.consumer.presenter;

import android.content.Intent;

import com.selranix.cim.sdk.android.CIMPushManager;
import com.selranix.cim.sdk.server.constant.CIMConstant;
import com.selranix.tini_live.activity.TiniHomepager;
import com.selranix.tini_live.entity.auth.WXInfo;
import com.selranix.tini_live.modle.customer.UserInfo;
import com.selranix.tini_live.prefs.UserPrefs;
import com.selranix.tini_live.ui.AppComponent;
import com.selranix.tini_live.ui.BasePresenter;
import com.selranix.tini_live.ui.consumer.LoginActivity;
import com.selranix.tini_live.ui.consumer.PerfectInformationActivity;
import com.selranix.tini_live.ui.consumer.WXLoginPerfectInfoActivity;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginPresenter extends BasePresenter{
  /**
   * Package-private so the start actions and subscribers can show dialogs, and the navigate
   * methods can start screens.
   */
  LoginActivity activity;
  private AppComponent repository;

  public LoginPresenter(LoginActivity activity, AppComponent repository) {
    this.activity = activity;
    this.repository = repository;
  }


  public void loginWithWX(WXInfo wxInfo) {
    Map<String, Object> params = new HashMap();
    // Missing text fields become empty strings, so each of these keys is sent with a string.
    params.put("NickName", wxInfo.getNickname()==null?"":wxInfo.getNickname());
    // A null sex is treated as "1". "1" maps to "1001" and any other value maps to "1002", so "2"
    // gives "1002".
    params.put("Sex", (wxInfo.getSex()==null?"1":wxInfo.getSex()).equals("1")?"1001":"1002");
    params.put("City", wxInfo.getCity()==null?"":wxInfo.getCity());
    params.put("Province", wxInfo.getProvince()==null?"":wxInfo.getProvince());
    params.put("Country", wxInfo.getCountry()==null?"":wxInfo.getCountry());
    params.put("HeadImgUrl", wxInfo.getHeadimgurl()==null?"":wxInfo.getHeadimgurl());
    // OpenID is filled from the union id, with no empty-string fallback.
    params.put("OpenID", wxInfo.getUnionid());
    params.put("SysRoleType", CIMConstant.PlatformCode.PLATFORM_TNBKHD);
    params.put("DevToken","");
    params.put("Point", activity.locationController.getLatLng());
    repository.getRequestHelper().unwrapResult(repository.getApiService().customerLoginByOpenId(buildRequest(params)))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(new WXLoginStartAction(this))
        .subscribe(new WXLoginSubscriber(this));
  }

  public void navigateAfterLogin(UserInfo userInfo) {
    // Both checks treat null and empty alike, so either missing value routes to the completion
    // screen.
    if((userInfo.getCRealName()==null || userInfo.getCRealName().equals(""))
        || (userInfo.getCMobile()==null || userInfo.getCMobile().equals(""))){
      Intent intent = new Intent(activity, PerfectInformationActivity.class);
      intent.putExtra("UserInfo", userInfo);
      activity.startActivity(intent);
      activity.finish();
    }else{
      UserPrefs.getInstance(activity).saveUser(userInfo);
      // Connects the push manager to a fixed host and port only after the user has been saved.
      CIMPushManager.connect(activity, "203.0.113.10", 5556);
      Intent it = new Intent(activity, TiniHomepager.class);
      activity.startActivity(it);
      activity.finish();
    }
  }

  /**
   * Same routing as navigateAfterLogin, but an incomplete user goes to the WX profile completion
   * screen instead.
   */
  public void navigateAfterWXLogin(UserInfo userInfo){
    if((userInfo.getCRealName()==null || userInfo.getCRealName().equals(""))
        || (userInfo.getCMobile()==null || userInfo.getCMobile().equals(""))){
      Intent intent = new Intent(activity, WXLoginPerfectInfoActivity.class);
      intent.putExtra("UserInfo", userInfo);
      activity.startActivity(intent);
      activity.finish();
    }else{
      UserPrefs.getInstance(activity).saveUser(userInfo);
      CIMPushManager.connect(activity, "203.0.113.10", 5556);
      Intent it = new Intent(activity, TiniHomepager.class);
      activity.startActivity(it);
      activity.finish();
    }
  }

  public void doLogin(String phoneNumber, String password) {

    Map<String,Object> params = new HashMap();
    params.put("UserName", phoneNumber);
    params.put("Password", password);
    // The login type is fixed at "1001" on this phone and password path.
    params.put("LoginType", "1001");
    params.put("SysRoleType", CIMConstant.PlatformCode.PLATFORM_TNBKHD);
    params.put("DevToken","");
    params.put("Point", activity.locationController.getLatLng());
    repository.getRequestHelper().unwrapResult(repository.getApiService().customerLogin(buildRequest(params)))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(new LoginStartAction(this))
        .subscribe(new LoginSubscriber(this));
  }
}
