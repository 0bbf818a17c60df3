/*
 * Same flow as the login-password screen, applied to the T宝 pay password, with an extra
 * confirm-password field. It reuses the login-password layout and attaches
 * ModifyPayPasswordClickListener and PayPasswordSendCodeListener. A reply to request type 0 shows
 * the server message and closes the screen on success. Any other type toasts a fixed "SMS sent"
 * message. The progress dialog opens only when request type 0 starts.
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
 * ClassName: ModfiyTBaoPayPassword
 * T宝支付密码修改
 */
public class ModfiyTBaoPayPassword extends BaseActivity implements
        ResultListener {
    String validateCode;
    EditText oldPasswordEdit, newPasswordEdit,confirmPasswordEdit, verificationCodeEdit;
    Button getCodeButton;
    int codeRequestType = 0;
    /**
     * Only codeRequestType is compared in this class; any other value is handled by the else
     * branch in onResult.
     */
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
                // The screen closes only on a successful type-0 reply; on failure the server
                // message is shown and the fields are kept.
                finish();
            } else {
                ToastUtil.showToast(context, result.getMessage());
            }
        } else {
            // This branch handles every request type except 0.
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
        // The confirm field is looked up in activity_user_modfiy_password, the same layout the
        // login-password screen uses.
        confirmPasswordEdit = (EditText) findViewById(R.id.met_confirm_password);
        verificationCodeEdit = (EditText) findViewById(R.id.met_verification_code);
        getCodeButton = (Button) findViewById(R.id.mbt_verification_code);
        modifyButton = (Button) findViewById(R.id.mbt_modfiy);
        getCodeButton.setText("获取验证码");
    }

    @Override
    public void onFailed(int requestType) {
        // Unlike onStateChanged, this dismisses the dialog for every request type, not only type
        // 0.
        dismissProgressDialog();
    }

    @Override
    protected void initData() {
        modifyButton
                .setOnClickListener(new ModifyPayPasswordClickListener(this));
        getCodeButton.setOnClickListener(new PayPasswordSendCodeListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_modfiy_password);
        setActionBarTitle("T宝支付密码修改", true);
        initView();
        initData();
    }

}
