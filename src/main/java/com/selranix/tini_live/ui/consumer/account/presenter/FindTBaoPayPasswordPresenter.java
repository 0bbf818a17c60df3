/*
 * Sends the two network requests behind pay-password recovery: asking for a verification code, and
 * submitting phone number, code and new password. Each builds a form map, converts it with
 * buildRequest and passes the API call through the request helper's unwrapResult. Work runs on the
 * io scheduler and results arrive on the main thread, where the package's action and subscriber
 * classes update the screen through the activity field.
 */
package com.selranix.tini_live.ui.consumer.account.presenter;

import com.selranix.tini_live.prefs.UserPrefs;
import com.selranix.tini_live.ui.AppComponent;
import com.selranix.tini_live.ui.BasePresenter;
import com.selranix.tini_live.ui.consumer.account.FindTBaoPayPasswordActivity;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FindTBaoPayPasswordPresenter extends BasePresenter {
    /**
     * Package-visible so FindTBaoSubmitAction and the two subscribers can show dialogs and toasts
     * on the screen and finish it.
     */
    FindTBaoPayPasswordActivity activity;
    private AppComponent appComponent;

    public FindTBaoPayPasswordPresenter(FindTBaoPayPasswordActivity activity, AppComponent appComponent) {
        this.activity = activity;
        this.appComponent = appComponent;
    }

    public void findTBaoPayPassword(String phoneNum, String verificationCode, String password) {
        Map<String, Object> form = new HashMap<>();
        // The stored user supplies the id and login guid, so a user must be saved before this
        // runs; the five keys are sent exactly as spelled here.
        form.put("CId", UserPrefs.getInstance(activity).loadUser().getId());
        form.put("Token", UserPrefs.getInstance(activity).loadUser().getLoginGuid());
        form.put("strMobile", phoneNum);
        form.put("strValidate", verificationCode);
        form.put("Password", password);

        // The progress dialog is shown by the submit action when subscribe is called, and closed
        // by the subscriber on the main thread once the request completes or fails.
        appComponent.getRequestHelper()
                .unwrapResult(appComponent.getApiService().findTBaoPayPassword(buildRequest(form)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new FindTBaoSubmitAction(this))
                .subscribe(new FindTBaoPasswordSubscriber(this));
    }

    public void getVerificationCode(String userAccount) {
        Map<String, Object> form = new HashMap<>();
        // Only the mobile number is sent here, without the saved user's id or token, unlike
        // findTBaoPayPassword.
        form.put("strMobile", userAccount);
        appComponent.getRequestHelper()
                .unwrapResult(appComponent.getApiService().sendCodeFindBackTbao(buildRequest(form)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new FindTBaoCodeStartAction(this))
                .subscribe(new FindTBaoCodeSubscriber(this));
    }
}
