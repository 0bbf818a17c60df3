/*
 * Generates a numeric verification code and stores it on the payment-password activity. It then
 * asks the server to text the code to the user's mobile and starts a 60-second countdown on the
 * get-code button.
 */
package com.selranix.tini_live.activity.myself;

import android.view.View;

import com.selranix.tini_live.timer.SmsCountDownTimer;
import com.selranix.tini_live.api.TiniApi;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Random;

/**
 * 发送验证码监听事件
 */
class PayPasswordSendCodeListener implements View.OnClickListener {

    final ModfiyTBaoPayPassword activity;

    PayPasswordSendCodeListener(ModfiyTBaoPayPassword modfiyTBaoPayPassword) {
        this.activity = modfiyTBaoPayPassword;
    }

    @Override
    public void onClick(View view) {
        Random generator = new SecureRandom();
        double db = generator.nextDouble();
        // nextDouble returns a value in [0,1), so the code falls between 10000 and 99999 and
        // always has five digits; for example, 0.5 gives 45000 + 10000 = 55000.
        this.activity.validateCode = "" + ((int) (db * 90000.0d) + 10000);
        HashMap<String, Object> params3 = new HashMap<>();
        params3.put("strValidate", this.activity.validateCode);
        params3.put("strMobile", this.activity.userInfo.getCMobile());
        params3.put("strTypeName", "修改T宝支付密码");
        TiniApi.sendCodeToCustomer(this.activity.context, params3, this.activity, this.activity.modifyRequestType);
        // Starts right after the request call and ticks once a second for 60 seconds on
        // getCodeButton.
        new SmsCountDownTimer(this.activity.getCodeButton, 60000L, 1000L).start();
    }
}
