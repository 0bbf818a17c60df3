/*
 * Drives the two network steps of registering an account for UserRegisterActivity: asking for an
 * SMS verification code and submitting the form. Each call puts its values in a parameter map,
 * wraps the map with buildRequest, sends it through the API service held by the AppComponent, and
 * unwraps the reply with its request helper. The work runs on the io scheduler, and results come
 * back on the Android main thread. A show-progress action fires on subscribe, and a matching
 * subscriber later dismisses the dialog and reacts to the result.
 */
package com.selranix.tini_live.ui.consumer.presenter;

import com.selranix.tini_live.modle.customer.UserInfo;
import com.selranix.tini_live.api.TiniBaseApi;
import com.selranix.tini_live.ui.AppComponent;
import com.selranix.tini_live.ui.BasePresenter;
import com.selranix.tini_live.ui.consumer.UserRegisterActivity;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegisterPresenter
        extends BasePresenter
{
    /**
     * Package-private so the subscribers and actions in this package can reach the activity's
     * dialog, toast and navigation methods.
     */
    UserRegisterActivity activity;
    private AppComponent registerService;


    public RegisterPresenter(UserRegisterActivity activity, AppComponent appComponent) {
        this.activity = activity;
        this.registerService = appComponent;
    }

    void sendActivityRecord(UserInfo user)
    {
        // Without a user, no roll record is sent at all.
        if (user != null) {
            HashMap<String, Object> params = new HashMap<String, Object>();

            params.put("RActivityType", "1004");
            params.put("CId", user.getId());
            params.put("RAMoney", "");
            TiniBaseApi.insertCustomerRoll(params, new CouponListCallback(this));
        }
    }

    public void getVerificationCode(String strMobile)
    {
        Map<String, Object> params = new HashMap<String, Object>();

        params.put("strMobile", strMobile);

        this.registerService.getRequestHelper().unwrapResult(this.registerService.getApiService().sendCodeRegisterAccount(buildRequest(params)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new ShowSendingCodeAction(this))
                .subscribe(new VerificationCodeSubscriber(this));
    }

    public void userRegister(String strMobile, String password, String strValidate)
    {
        Map<String, Object> params = new HashMap<String, Object>();

        params.put("strMobile", strMobile);

        params.put("Password", password);

        params.put("strValidate", strValidate);


        this.registerService.getRequestHelper().unwrapResult(this.registerService.getApiService().userRegister(buildRequest(params)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new ShowRegisteringAction(this))
                .subscribe(new RegisterSubscriber(this));
    }
}
