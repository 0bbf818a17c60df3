/*
 * Lets a user reset the T宝 payment password using a phone number, an SMS code and a new password
 * typed twice. The code button checks the number with PhoneUtil before asking the presenter for a
 * code and starting a countdown. The submit button runs a fixed chain of field checks and passes
 * the number, code and new password to the presenter only when all of them pass.
 */
package com.selranix.tini_live.ui.consumer.account;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.selranix.tini_live.R;
import com.selranix.tini_live.timer.SmsCountDownTimer;
import com.selranix.tini_live.binding.ActivityFindTbaoPayPasswordBinding;
import com.selranix.tini_live.ui.AppComponent;
import com.selranix.tini_live.ui.BaseActivity;
import com.selranix.tini_live.ui.consumer.account.component.DaggerFindTBaoPayPasswordComponent;
import com.selranix.tini_live.ui.consumer.account.di.FindTBaoPayPasswordModule;
import com.selranix.tini_live.ui.consumer.account.presenter.FindTBaoPayPasswordPresenter;
import com.selranix.tini_live.util.PhoneUtil;

public class FindTBaoPayPasswordActivity extends BaseActivity {

    private ActivityFindTbaoPayPasswordBinding binding;

    public FindTBaoPayPasswordPresenter presenter;

    @Override
    protected void inject(AppComponent appComponent) {
        DaggerFindTBaoPayPasswordComponent
                .builder()
                .setAppComponent(appComponent)
                .setModule(new FindTBaoPayPasswordModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_find_tbao_pay_password);
        setActionBarTitle("找回支付密码", true);
        binding.getVerificationCodeButton.setText("获取验证码");
    }

    public void findTBaoPayPassword(View view) {
        String mobile = binding.usernameEdit.getText().toString().trim();
        String veriCode = binding.verificationCodeEdit.getText().toString().trim();
        // Read from the confirm field; the chain below only calls the presenter once this text
        // equals the new-password field.
        String newPayPassword = binding.confirmPasswordEdit.getText().toString().trim();
        // Only the first failure is shown, in this order: number empty, new password empty, new
        // password shorter than 6, confirmation mismatch, code empty. For example, "12345" stops
        // at the length check, and "123456" confirmed as "123457" stops at the mismatch, whose
        // error appears on the new-password field.
        if (binding.usernameEdit.getText().toString().trim().equals("")) {
            binding.usernameEdit.setError("请输入手机号码");
        } else if (binding.renewPasswordEdit.getText().toString().trim().equals("")) {
            binding.renewPasswordEdit.setError("请输入新密码");
        } else if (binding.renewPasswordEdit.getText().toString().trim().length() < 6) {
            binding.renewPasswordEdit.setError("密码位数应不小于6位");
        } else if (!binding.confirmPasswordEdit.getText().toString().trim().equals(binding.renewPasswordEdit.getText().toString().trim())) {
            binding.renewPasswordEdit.setError("确认密码与新密码不一致");
        } else if (binding.verificationCodeEdit.getText().toString().trim().equals("")) {
            binding.verificationCodeEdit.setError("请输入验证码");
        } else {
            presenter.findTBaoPayPassword(mobile,veriCode,newPayPassword);
        }
    }

    public void getVerificationCode(View view) {
        String mobile = binding.usernameEdit.getText().toString().trim();
        if (binding.usernameEdit.getText().toString().trim().equals("")) {
            binding.usernameEdit.setError("请输入手机号码");
        } else if (!PhoneUtil.isPhoneNumber(binding.usernameEdit.getText().toString().trim())) {
            binding.usernameEdit.setError("手机号码格式错误");
        } else {
            presenter.getVerificationCode(mobile);
            // Runs only after the number passes both checks, with a 60000 ms total and a 1000 ms
            // step, attached to the code button.
            new SmsCountDownTimer(binding.getVerificationCodeButton,60000L, 1000L).start();
        }
    }
}
