/*
 * Runs the phone-binding screen's two server calls: requesting an SMS code for a number, and
 * binding that number with the code to the stored user. Each call builds a parameter map and wraps
 * it with buildRequest. The request helper unwraps the API observable, which runs on the IO
 * scheduler and reports on the Android main thread. A start action shows a progress dialog, and a
 * subscriber updates the screen.
 */
package com.selranix.tini_live.ui.consumer.presenter;

import com.selranix.tini_live.prefs.UserPrefs;
import com.selranix.tini_live.ui.AppComponent;
import com.selranix.tini_live.ui.BasePresenter;
import com.selranix.tini_live.ui.consumer.BindPhoneNumActivity;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BindPhoneNumPresenter extends BasePresenter{

  /**
   * Package-private so the start actions and subscribers in this package can drive the screen.
   */
  BindPhoneNumActivity activity;
  private AppComponent repository;

  public BindPhoneNumPresenter(BindPhoneNumActivity activity, AppComponent repository) {
    this.activity = activity;
    this.repository = repository;
  }


  public void bindPhoneNum(final String phoneNumber,String verificationCode){
    Map<String,Object> params = new HashMap();
    // The user id comes from the user saved in UserPrefs, so a user must be stored before binding.
    params.put("CId", UserPrefs.getInstance(activity).loadUser().getId());
    params.put("strMobile", phoneNumber);
    params.put("strValidate", verificationCode);
    repository.getRequestHelper().unwrapResult(repository.getApiService().bindPhoneNum(buildRequest(params)))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(new BindPhoneStartAction(this))
        .subscribe(new BindPhoneSubscriber(this, phoneNumber));
  }

  public void getVerificationCode(String phoneNumber){
    Map<String,Object> params = new HashMap();
    params.put("strMobile",phoneNumber);
    repository.getRequestHelper().unwrapResult(repository.getApiService().sendCodeBindMobile(buildRequest(params)))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(new BindSendCodeStartAction(this))
        .subscribe(new BindSendCodeSubscriber(this));
  }

}
