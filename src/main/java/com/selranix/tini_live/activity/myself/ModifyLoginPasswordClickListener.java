/*
 * Validates the login-password form in a fixed order: old password, new password, verification
 * code. Only the first empty field gets an error. When all are filled, both passwords are sent
 * DES-encrypted along with the typed code.
 */
package com.selranix.tini_live.activity.myself;

import android.view.View;

import com.selranix.tini_live.api.TiniApi;
import com.selranix.tini_live.util.DesCipher;

import java.util.HashMap;

class ModifyLoginPasswordClickListener implements View.OnClickListener {
    final ModfiyLoginPasswordActivity activity;

    ModifyLoginPasswordClickListener(ModfiyLoginPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.oldPasswordEdit.getText().toString().trim().equals("")) {
            activity.oldPasswordEdit.setError("请输入原始密码");
        } else if (activity.newPasswordEdit.getText().toString().trim().equals("")) {
            activity.newPasswordEdit.setError("请输入新的密码");
        } else if (activity.verificationCodeEdit.getText().toString().trim().equals("")) {
            activity.verificationCodeEdit.setError("请输入验证码");
        } else {
            HashMap<String, Object> paramMap = new HashMap<String, Object>();
            // The typed code goes to the server as entered. It is not compared here with the
            // validateCode stored by LoginPasswordSmsClickListener.
            paramMap.put("strValidate", activity.verificationCodeEdit.getText().toString().trim());
            paramMap.put("intCid", activity.userInfo.getId());
            paramMap.put("strOldPassword", DesCipher.encryptDes(activity.oldPasswordEdit.getText().toString().trim(), DesCipher.KEY));
            paramMap.put("strNewPassword", DesCipher.encryptDes(activity.newPasswordEdit.getText().toString().trim(), DesCipher.KEY));
            // Type "0" separates this login-password change from the payment-password change,
            // which uses the same update call with "1".
            paramMap.put("Type", "0");
            TiniApi.updateCustomerPwd(activity.context, paramMap, activity, activity.codeRequestType);
        }
    }
}
