/*
 * Validates the payment-password form and submits the old and new passwords, DES-encrypted,
 * through the same update call as the login password but with Type "1". Checks run in a fixed
 * order and stop at the first failure. Only that field gets an error.
 */
package com.selranix.tini_live.activity.myself;

import android.view.View;

import com.selranix.tini_live.api.TiniApi;
import com.selranix.tini_live.util.DesCipher;

import java.util.HashMap;

class ModifyPayPasswordClickListener implements View.OnClickListener{
	final ModfiyTBaoPayPassword activity;

	ModifyPayPasswordClickListener(ModfiyTBaoPayPassword password) {
		this.activity = password;
	}
	
	@Override
	public void onClick(View v) {
		if (activity.oldPasswordEdit.getText().toString().trim().equals("")) {
			activity.oldPasswordEdit.setError("请输入原始密码");
		} else if (activity.newPasswordEdit.getText().toString().trim().equals("")) {
			activity.newPasswordEdit.setError("请输入新的密码");
		} else if (activity.confirmPasswordEdit.getText().toString().trim().equals("")) {
			activity.confirmPasswordEdit.setError("请输入确认密码");
		} else if (activity.newPasswordEdit.getText().toString().trim().length() < 6){
			activity.newPasswordEdit.setError("密码位数不正确，必须大于6位");
		} else if (! activity.confirmPasswordEdit.getText().toString().trim().equals(activity.newPasswordEdit.getText().toString().trim())){
			activity.confirmPasswordEdit.setError("确认密码与新密码不一致");
		} else if (activity.verificationCodeEdit.getText().toString().trim().equals("")) {
			activity.verificationCodeEdit.setError("请输入验证码");
		} else {
			HashMap<String, Object> paramMap = new HashMap<String, Object>();
			paramMap.put("strValidate", activity.verificationCodeEdit.getText().toString().trim());
			paramMap.put("intCid", activity.userInfo.getId());
			paramMap.put("strOldPassword", DesCipher.encryptDes(activity.oldPasswordEdit.getText().toString().trim(), DesCipher.KEY));
			paramMap.put("strNewPassword", DesCipher.encryptDes(activity.newPasswordEdit.getText().toString().trim(), DesCipher.KEY));
			// Type "1" marks the payment password for the shared update call.
			paramMap.put("Type", "1");
			TiniApi.updateCustomerPwd(activity.context, paramMap, activity, activity.codeRequestType);
		}
	}
}
