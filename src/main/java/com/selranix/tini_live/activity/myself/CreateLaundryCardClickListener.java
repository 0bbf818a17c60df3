/*
 * Checks the payment password length, then submits a card registration using the logged-in user's
 * id, name and sex type. The password is encrypted with DesCipher before it is put in the request,
 * and the activity receives the response.
 */
package com.selranix.tini_live.activity.myself;

import android.view.View;

import com.selranix.tini_live.net.ToastUtil;
import com.selranix.tini_live.api.TiniApi;
import com.selranix.tini_live.util.DesCipher;

class CreateLaundryCardClickListener implements View.OnClickListener {
    final CreateLaundryCardActivity activity;

    CreateLaundryCardClickListener(CreateLaundryCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Length is counted on the untrimmed text, while the value sent is trimmed. Example:
        // "12345 " has length 6 and passes, but "12345" is what gets encrypted. Six or more
        // characters pass.
        if (activity.passwordInput.getText().toString().length() > 5) {
            java.util.HashMap<String, Object> dataMap = new java.util.HashMap<String, Object>();
            dataMap.put("strCId", activity.userInfo.getId());
            // The card input's text is sent as the mobile field.
            dataMap.put("strMobile", activity.cardInput.getText().toString());
            dataMap.put("strPayPassword", DesCipher.encryptDes(activity.passwordInput.getText().toString().trim(), DesCipher.KEY));
            dataMap.put("strRealName", activity.userInfo.getCRealName());
            dataMap.put("strSexType", activity.userInfo.getCSexType());
            // MobileType is a fixed value for every registration.
            dataMap.put("MobileType", "1001");
            TiniApi.customerCardRegister(activity.context, dataMap, activity);
        } else {
            ToastUtil.showToast(activity.context, "支付密码长度必须大于5位");
        }
    }
}
