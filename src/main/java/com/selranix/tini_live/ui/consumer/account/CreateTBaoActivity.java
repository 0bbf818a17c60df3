/*
 * Collects a phone number, an SMS verification code and a payment password to create a T宝 account,
 * then passes them to the injected presenter. onCreate reads the stored user's mobile number. If
 * that number is present, the phone field is hidden and the stored number is used; otherwise the
 * number typed into the field replaces it. Both click handlers check the input locally and call
 * the presenter only when every check passes, and asking for a code also starts a countdown on the
 * code button.
 */
package com.selranix.tini_live.ui.consumer.account;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.selranix.tini_live.R;
import com.selranix.tini_live.timer.SmsCountDownTimer;
import com.selranix.tini_live.binding.ActivityCreateUsercardBinding;
import com.selranix.tini_live.prefs.UserPrefs;
import com.selranix.tini_live.ui.AppComponent;
import com.selranix.tini_live.ui.BaseActivity;
import com.selranix.tini_live.ui.consumer.account.component.DaggerCreateTBaoComponent;
import com.selranix.tini_live.ui.consumer.account.di.CreateTBaoModule;
import com.selranix.tini_live.ui.consumer.account.presenter.CreateTBaoPresenter;
import com.selranix.tini_live.util.PhoneUtil;

public class CreateTBaoActivity extends BaseActivity {

    private ActivityCreateUsercardBinding binding;
    /**
     * Holds the stored number after onCreate, or the typed number once a handler reads a visible
     * phone field; the presenter always receives this value.
     */
    private String mobile;

    /**
     * Public so the members injector can assign it from outside the class; it stays null until
     * inject runs.
     */
    public CreateTBaoPresenter presenter;

    @Override
    protected void inject(AppComponent appComponent) {
        DaggerCreateTBaoComponent
                .builder()
                .setAppComponent(appComponent)
                .setModule(new CreateTBaoModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_usercard);
        setActionBarTitle("创建T宝", true);
        binding.verificationCodeButton.setText("获取验证码");
        binding.leakText.setText("易达承诺绝不泄露用户隐私，您填写的信息我们都将加密处理；为了确保您的帐号安全，请务必填写这些信息。");
        mobile = UserPrefs.getInstance(this).loadUser().getCMobile();
        // The field is hidden only for a non-null, non-empty stored number. Both handlers later
        // test the field's visibility to decide where the number comes from.
        if (mobile != null && !mobile.equals("")) {
            binding.phoneEdit.setVisibility(View.GONE);
        }
    }

    public void createTBao(View view) {
        String veriCode = binding.verificationCodeEdit.getText().toString().trim();
        String payPassword = binding.payPasswordEdit.getText().toString().trim();
        if (binding.phoneEdit.getVisibility() == View.VISIBLE) {
            mobile = binding.phoneEdit.getText().toString().trim();
            if (binding.phoneEdit.getText().toString().trim().equals("")) {
                binding.phoneEdit.setError("请输入手机号码");
                return;
            } else if (!PhoneUtil.isPhoneNumber(binding.phoneEdit.getText().toString().trim())) {
                binding.phoneEdit.setError("手机号码格式错误");
                return;
            }
        }
        // Only the first failing check shows an error. For example, a 5-character password stops
        // at the length check with an error on the password field, while a 6-character one reaches
        // the presenter.
        if (binding.verificationCodeEdit.getText().toString().trim().equals("")) {
            binding.verificationCodeEdit.setError("请输入验证码");
        } else if (binding.payPasswordEdit.getText().toString().trim().equals("")) {
            binding.payPasswordEdit.setError("请输入支付密码");
        } else if (binding.payPasswordEdit.getText().toString().trim().length() < 6) {
            binding.payPasswordEdit.setError("密码位数不正确，必须大于5位");
        } else {
            presenter.createTBao(mobile,veriCode,payPassword);
        }
    }

    public void getVerificationCode(View view) {
        if (binding.phoneEdit.getVisibility() == View.VISIBLE) {
            mobile = binding.phoneEdit.getText().toString().trim();
            if (binding.phoneEdit.getText().toString().trim().equals("")) {
                binding.phoneEdit.setError("请输入手机号码");
                return;
            } else if (!PhoneUtil.isPhoneNumber(binding.phoneEdit.getText().toString().trim())) {
                binding.phoneEdit.setError("手机号码格式错误");
                return;
            }
        }
        presenter.getVerificationCode(mobile);
        // Started right after the presenter call returns, with a 60000 ms total and a 1000 ms
        // step, attached to the code button.
        new SmsCountDownTimer(binding.verificationCodeButton,60000L, 1000L).start();
    }
}
