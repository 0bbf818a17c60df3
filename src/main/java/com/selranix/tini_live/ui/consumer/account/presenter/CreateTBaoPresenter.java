/*
 * Sends the two network requests behind the creation screen: asking for a verification code, and
 * registering with phone number, code and password. Each builds a form map, turns it into a
 * request through buildRequest, and passes the API call through the request helper's unwrapResult.
 * The chain runs on the io scheduler and delivers on the main thread, where the action and
 * subscriber classes in this package show dialogs, toasts and finish the screen through the
 * activity field.
 */
package com.selranix.tini_live.ui.consumer.account.presenter;

import com.selranix.tini_live.prefs.UserPrefs;
import com.selranix.tini_live.ui.AppComponent;
import com.selranix.tini_live.ui.BasePresenter;
import com.selranix.tini_live.ui.consumer.account.CreateTBaoActivity;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CreateTBaoPresenter extends BasePresenter {
    /**
     * Package-visible so the action and subscriber classes in this package can reach the screen to
     * show dialogs, toasts and finish it.
     */
    CreateTBaoActivity activity;
    private AppComponent appComponent;

    public CreateTBaoPresenter(CreateTBaoActivity activity, AppComponent appComponent) {
        this.activity = activity;
        this.appComponent = appComponent;
    }

    public void createTBao(String phoneNum, String verificationCode, String password) {
        Map<String, Object> form = new HashMap<>();
        // The id and login guid come from the saved user, so a user must be stored before this
        // method is called; the key strings are sent as written.
        form.put("CId", UserPrefs.getInstance(activity).loadUser().getId());
        form.put("Token", UserPrefs.getInstance(activity).loadUser().getLoginGuid());
        form.put("strMobile", phoneNum);
        form.put("Password", password);
        form.put("strValidate", verificationCode);

        // doOnSubscribe shows the progress dialog when subscribe is called, before the request
        // runs; observing on the main thread lets the subscriber dismiss it and finish the
        // activity.
        appComponent.getRequestHelper().unwrapResult(appComponent.getApiService().customerTBaoRegister(buildRequest(form)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new CreateTBaoSubmitAction(this))
                .subscribe(new CreateTBaoSubscriber(this));
    }

    public void getVerificationCode(String userAccount) {
        Map<String, Object> form = new HashMap<>();
        // Unlike createTBao, only the mobile number is sent, without the saved user's id or token.
        form.put("strMobile", userAccount);
        appComponent.getRequestHelper()
                .unwrapResult(appComponent.getApiService().sendCodeRegisterTbao(buildRequest(form)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new CreateTBaoCodeStartAction(this))
                .subscribe(new CreateTBaoCodeSubscriber(this));
    }
}
