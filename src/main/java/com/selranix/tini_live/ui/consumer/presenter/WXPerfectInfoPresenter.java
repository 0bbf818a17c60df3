/*
 * Drives the WX profile-completion screen. getVerificationCode asks the server to text a code to a
 * number. submitPerfectInfo sends the activity's user id with the real name, mobile and that code.
 * Both run on the IO scheduler, report on the main thread and show a progress dialog on subscribe.
 * The submit subscriber gets the inputs and the user object so it can update and save the user.
 */
package com.selranix.tini_live.ui.consumer.presenter;

import com.selranix.tini_live.modle.customer.UserInfo;
import com.selranix.tini_live.ui.AppComponent;
import com.selranix.tini_live.ui.BasePresenter;
import com.selranix.tini_live.ui.consumer.WXLoginPerfectInfoActivity;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WXPerfectInfoPresenter extends BasePresenter{

    /**
     * Package-private so the start actions and subscribers can reach the screen.
     */
    WXLoginPerfectInfoActivity activity;
    private AppComponent repository;

    public WXPerfectInfoPresenter(WXLoginPerfectInfoActivity activity, AppComponent repository) {
        this.activity = activity;
        this.repository = repository;
    }


    public void submitPerfectInfo(final String realName, final String mobile, String validate){
        // Taken from the activity, because an incomplete WX user has not been saved to UserPrefs.
        final UserInfo info = activity.getUserInfo();
        Map<String,Object> params = new HashMap();
        params.put("CId", info.getId());
        params.put("strRealName",realName);
        params.put("strMobile",mobile);
        params.put("strValidate",validate);
        repository.getRequestHelper().unwrapResult(repository.getApiService().WXLoginPerfectInfo(buildRequest(params)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(new PerfectInfoStartAction(this))
            .subscribe(new PerfectInfoSubscriber(this, realName, info, mobile));
    }


    public void getVerificationCode(String phoneNumber){
        Map<String,Object> params = new HashMap();
        params.put("strMobile",phoneNumber);
        repository.getRequestHelper().unwrapResult(repository.getApiService().sendCodePerfectInfo(buildRequest(params)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(new SendCodeStartAction(this))
            .subscribe(new SendCodeSubscriber(this));
    }

}
