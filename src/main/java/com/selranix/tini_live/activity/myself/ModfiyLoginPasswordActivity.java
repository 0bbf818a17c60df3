/*
 * Screen for changing the login password. initView binds the old password, new password and code
 * fields, and initData attaches ModifyLoginPasswordClickListener to the modify button and
 * LoginPasswordSmsClickListener to the get-code button. Replies are told apart by request type.
 * Type 0 shows a progress dialog when it starts, and on success shows the server message and
 * closes the screen. Any other type shows a fixed "SMS sent" toast on success, and a failure of
 * either type shows the server message.
 */
package com.selranix.tini_live.activity.myself;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;
import com.selranix.tini_live.api.ResultListener;
import com.selranix.tini_live.entity.WebServiceResult;
import com.selranix.tini_live.net.ToastUtil;

/**
 * ClassName: ModfiyLoginPasswordActivity
 * 修改登录密码
 */

public class ModfiyLoginPasswordActivity extends BaseActivity implements
        ResultListener {

    String validateCode;
    EditText oldPasswordEdit, newPasswordEdit, verificationCodeEdit;
    Button getCodeButton;
    /**
     * These are the request types the listeners pass in; only type 0 opens the progress dialog in
     * onStateChanged and dismisses it in onFailed.
     */
    int codeRequestType = 0;
    int modifyRequestType = 1;
    private Button modifyButton;

    @Override
    public void onStateChanged(int requestType) {

        if (requestType == codeRequestType) {
            showProgressDialog("提交中...");
        }
    }

    @Override
    public void onResult(WebServiceResult result, int requestType) {
        if (requestType == codeRequestType) {
            if (result.isSuccess()) {
                ToastUtil.showToast(context, result.getMessage());
                // finish() runs only on success, so after a failed reply the fields stay filled
                // for another try.
                finish();
            } else {
                ToastUtil.showToast(context, result.getMessage());
            }
        } else {
            // Every request type other than 0, including modifyRequestType 1, takes this branch.
            if(result.isSuccess()) {
                ToastUtil.showToast(context, "验证短信已发送，请查收");
            } else {
                ToastUtil.showToast(context, result.getMessage());
            }
        }
    }

    @Override
    protected void initView() {
        oldPasswordEdit = (EditText) findViewById(R.id.met_old_password);
        newPasswordEdit = (EditText) findViewById(R.id.met_new_password);
        verificationCodeEdit = (EditText) findViewById(R.id.met_verification_code);
        getCodeButton = (Button) findViewById(R.id.mbt_verification_code);
        modifyButton = (Button) findViewById(R.id.mbt_modfiy);
        // The button label is set in code, so it does not come from the layout.
        getCodeButton.setText("获取验证码");
    }

    @Override
    public void onFailed(int requestType) {
        if (requestType == codeRequestType) {
            dismissProgressDialog();
        }
    }

    @Override
    protected void initData() {
        modifyButton
                .setOnClickListener(new ModifyLoginPasswordClickListener(this));
        getCodeButton.setOnClickListener(new LoginPasswordSmsClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_modfiy_password);
        setActionBarTitle("登录密码修改", true);
        initView();
        initData();
    }

}
