/*
 * Sends the SMS code for a login-password change. Accounts with no mobile number are refused.
 * Otherwise it makes a five-digit code, stores it on the activity, requests that it be sent, and
 * starts a 60-second countdown on the get-code button.
 */
package com.selranix.tini_live.activity.myself;

import android.view.View;

import com.selranix.tini_live.net.ToastUtil;
import com.selranix.tini_live.api.TiniApi;
import com.selranix.tini_live.timer.SmsCountDownTimer;

import java.security.SecureRandom;
import java.util.HashMap;

class LoginPasswordSmsClickListener implements View.OnClickListener {
    final ModfiyLoginPasswordActivity activity;

    LoginPasswordSmsClickListener(ModfiyLoginPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // An empty mobile marks an account signed in through a third party, which has no phone to
        // text.
        if (activity.userInfo.getCMobile().equals("")) {
            ToastUtil.showToast(activity.context, "此账号为第三方登录，并未绑定手机号！无法修改密码");
        } else {
            // 生成五位随机验证码
            activity.validateCode = "" + ((int) (new SecureRandom().nextDouble() * 90000.0) + 10000);
            HashMap<String, Object> paramMap = new HashMap<String, Object>();
            paramMap.put("strValidate", activity.validateCode);
            paramMap.put("strMobile", activity.userInfo.getCMobile());
            paramMap.put("strTypeName", "修改登录密码");
            TiniApi.sendCodeToCustomer(activity.context, paramMap, activity, activity.modifyRequestType);
            // The countdown starts as soon as the request is issued, whatever its outcome. It
            // ticks every 1000 ms for 60000 ms.
            new SmsCountDownTimer(activity.getCodeButton, 60000L, 1000L).start();
        }
    }
}
