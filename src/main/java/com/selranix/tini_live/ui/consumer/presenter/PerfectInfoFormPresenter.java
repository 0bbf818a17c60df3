/*
 * Submits the profile-completion form for the user held by the activity. It sends the id, login
 * token, real name, nickname, mobile and sex to the modify-customer call on the IO scheduler. A
 * subscriber given the same values and user object handles the result on the main thread.
 */
package com.selranix.tini_live.ui.consumer.presenter;

import com.selranix.tini_live.modle.customer.UserInfo;
import com.selranix.tini_live.ui.AppComponent;
import com.selranix.tini_live.ui.BasePresenter;
import com.selranix.tini_live.ui.consumer.PerfectInformationActivity;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PerfectInfoFormPresenter extends BasePresenter{

    PerfectInformationActivity activity;
    private AppComponent repository;

    public PerfectInfoFormPresenter(PerfectInformationActivity activity, AppComponent repository) {
        this.activity = activity;
        this.repository = repository;
    }


    public void submitPerfectInfo(final String realName,final String nickName, final String mobile, String sex){
        // The user comes from the activity rather than UserPrefs, since an incomplete user is not
        // saved there after login.
        final UserInfo info = activity.getUserInfo();
        Map<String,Object> params = new HashMap();
        params.put("CId", info.getId());
        params.put("Token", info.getLoginGuid());
        params.put("strRealName",realName);
        params.put("NickName",nickName);
        params.put("strMobile",mobile);
        params.put("Sex",sex);
        repository.getRequestHelper().unwrapResult(repository.getApiService().modifyCustomer(buildRequest(params)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(new ShowSubmittingAction(this))
            .subscribe(new SaveInfoSubscriber(this, realName,info, nickName, mobile, sex));
    }

}
