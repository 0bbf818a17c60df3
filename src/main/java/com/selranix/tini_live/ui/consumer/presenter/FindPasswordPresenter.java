/*
 * Drives the password-recovery screen. One call asks the server to send a recovery SMS code to a
 * number, and another submits the number, the new password and the code. Both run on the IO
 * scheduler, deliver on the main thread, show a progress dialog on subscribe and hand results to
 * their own subscriber.
 */
package com.selranix.tini_live.ui.consumer.presenter;

import com.selranix.tini_live.ui.AppComponent;
import com.selranix.tini_live.ui.BasePresenter;
import com.selranix.tini_live.ui.consumer.FindLoginPasswordActivity;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FindPasswordPresenter extends BasePresenter{

  /**
   * Package-private so the start actions and subscribers in this package can update the screen.
   */
  FindLoginPasswordActivity activity;
  private AppComponent repository;

  public FindPasswordPresenter(FindLoginPasswordActivity activity, AppComponent repository) {
    this.activity = activity;
    this.repository = repository;
  }


  public void findLoginPassword(final String phoneNumber,String password,String verificationCode){

    Map<String,Object> params = new HashMap();
    // No user id is sent; the account is identified only by this mobile number.
    params.put("strMobile", phoneNumber);
    params.put("Password", password);
    params.put("strValidate", verificationCode);
    repository.getRequestHelper().unwrapResult(repository.getApiService().findLoginPassword(buildRequest(params)))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(new FindPasswordStartAction(this))
        .subscribe(new FindPasswordSubscriber(this));

  }

  public void getVerificationCode(String phoneNumber){
    Map<String,Object> params = new HashMap();
    params.put("strMobile",phoneNumber);
    repository.getRequestHelper().unwrapResult(repository.getApiService().sendCodeBackPassword(buildRequest(params)))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(new FindPasswordSendCodeStartAction(this))
            .subscribe(new FindPasswordSendCodeSubscriber(this));
  }

}
