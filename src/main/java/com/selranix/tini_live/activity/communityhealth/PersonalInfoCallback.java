/*
 * Applies the profile response requested by CommunityHealthHomeActivity.loadPersonalInfo to that
 * activity. An unbound account is sent to BindIdentityInformationActivity; otherwise the profile
 * is cached and shown. The progress bar is hidden when the request finishes.
 */
package com.selranix.tini_live.activity.communityhealth;

import android.content.Intent;
import android.view.View;

import com.selranix.tini_live.entity.WebServiceResultEntity;
import com.selranix.tini_live.entity.communityhealth.HealthPersonalInfo;
import com.selranix.tini_live.net.EntityCallback;
import com.selranix.tini_live.net.ToastUtil;

class PersonalInfoCallback extends EntityCallback<HealthPersonalInfo> {

    final CommunityHealthHomeActivity homeActivity;

    PersonalInfoCallback(CommunityHealthHomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public void onSuccess(WebServiceResultEntity resultEntity) {
        homeActivity.bindStatus = resultEntity.getObj();
        // The obj field carries the bind state as a string. Only exactly "false" routes to
        // binding; any other value is treated as bound, and the result is cast to
        // HealthPersonalInfo.
        if (homeActivity.bindStatus.equals("false")) {
            Intent intent = new Intent(homeActivity, BindIdentityInformationActivity.class);
            homeActivity.startActivity(intent);
        } else {
            homeActivity.personalInfo = (HealthPersonalInfo) resultEntity.getResult();
            homeActivity.personalInfoCache.saveHealthInfo(homeActivity.personalInfo);
            homeActivity.nameText.setText(homeActivity.personalInfo.getUserName());
            String cardNo = homeActivity.personalInfo.getCardNo();
            homeActivity.idNumberText.setText(cardNo);

            // Fills the age and sex views from the same card number shown above.
            homeActivity.showIdCardInfo(cardNo);

        }
    }

    @Override
    public void onFailure(String msg) {
        super.onFailure(msg);
        ToastUtil.showToast(homeActivity.context, msg);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        homeActivity.progressBar.setVisibility(View.GONE);
    }
}
