/*
 * Screen where the user completes their profile. It reads a name, a phone number and an SMS code
 * from data-bound fields, validates them in order and passes them to the presenter. The presenter
 * is set by inject(), which builds a WXLoginPerfectInfoComponentImpl around this activity.
 * onCreate inflates the layout and reads a UserInfo from the intent. getVerificationCode checks
 * the phone number before asking the presenter for a code, and startCountDown runs a one-minute
 * timer on the code button.
 */
package com.selranix.tini_live.ui.consumer;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.selranix.tini_live.R;
import com.selranix.tini_live.binding.ActivityWxloginPerfectInfoBinding;
import com.selranix.tini_live.modle.customer.UserInfo;
import com.selranix.tini_live.ui.AppComponent;
import com.selranix.tini_live.ui.BaseActivity;
import com.selranix.tini_live.ui.consumer.component.WXLoginPerfectInfoComponentImpl;
import com.selranix.tini_live.ui.consumer.di.WXLoginPerfectInfoModule;
import com.selranix.tini_live.ui.consumer.presenter.WXPerfectInfoPresenter;
import com.selranix.tini_live.util.PhoneUtil;
import com.selranix.tini_live.timer.SmsCountDownTimer;

/**
 * 微信登录后完善信息
 */


public class WXLoginPerfectInfoActivity extends BaseActivity {
    /**
     * Filled in by WXLoginPerfectInfoActivityInjector when inject runs, so it must not
     * be used before injection.
     */
    public WXPerfectInfoPresenter presenter;

    /**
     * This is set in onCreate, and every handler reads fields through it, so none of them may run
     * before onCreate.
     */
    private ActivityWxloginPerfectInfoBinding binding;

    /**
     * This is null if the launching intent carried no UserInfo extra, because getSerializableExtra
     * returns null for a missing key.
     */
    private UserInfo userInfo;

    /**
     * This is a click handler taking the tapped View. Checks run in order, and only the first
     * failing field gets an error; for example, an empty name and an empty phone mark only the
     * name.
     */
    public void WXLoginPerfectInfo(View view){
        // 获取 姓名 手机号 验证码的内容

        String real_name = this.binding.realNameEdit.getText().toString().trim();
        String phone_num = this.binding.phoneNumEdit.getText().toString().trim();
        String verification_code = this.binding.verificationCodeEdit.getText().toString().trim();

        // 检查相关的信息是否都填写了(姓名、手机号和验证码)

        if (this.binding.realNameEdit.getText().toString().trim().equals("")){
            // 当输入框的值为空时，set这个error信息
            this.binding.realNameEdit.setError("请输入姓名");
        }else if (this.binding.phoneNumEdit.getText().toString().trim().equals("")){
            this.binding.phoneNumEdit.setError("请输入手机号码");
        }else if (!PhoneUtil.isPhoneNumber(this.binding.phoneNumEdit.getText().toString().trim())){
            // 当手机号码格式错误时，set对应的error信息
            this.binding.phoneNumEdit.setError("手机号码格式错误");
        }else if (this.binding.verificationCodeEdit.getText().toString().trim().equals("")){
            this.binding.verificationCodeEdit.setError("请输入验证码");
        }else {
            // 当所需的信息都填写完毕了之后  调用接口提交信息
            presenter.submitPerfectInfo(real_name, phone_num, verification_code);
        }
    }

    @Override
    protected void inject(AppComponent appComponent) {
         // Each call builds a new component, so the scoped presenter is shared within that
         // component only, not across activity instances.
         WXLoginPerfectInfoComponentImpl.builder()
                .setAppComponent(appComponent)
                .setModule(new WXLoginPerfectInfoModule(this))
                .build()
                .inject(this);
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * 启动倒计时
     */
    public void startCountDown(){
        // 后两个参数分别表示总时间和间隔时间，单位都是毫秒
        SmsCountDownTimer timer = new SmsCountDownTimer(this.binding.verificationCodeButton,60000,1000);
        timer.start();
    }

    public void getVerificationCode(View view){
        String phone_num = this.binding.phoneNumEdit.getText().toString().trim();

        // These are the same empty-then-format checks as the submit form, so no code is requested
        // for a missing or malformed number.
        if (this.binding.phoneNumEdit.getText().toString().trim().equals("")){
            this.binding.phoneNumEdit.setError("请输入手机号");
        }else if (!PhoneUtil.isPhoneNumber(this.binding.phoneNumEdit.getText().toString().trim())){
            this.binding.phoneNumEdit.setError("手机号码格式错误");
        }else {
            // 获取验证码的接口调用
            presenter.getVerificationCode(phone_num);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = (ActivityWxloginPerfectInfoBinding) DataBindingUtil.setContentView(
                this,
                R.layout.activity_wxlogin_perfect_info
        );

        setActionBarTitle("完善信息", true);

        // 从intent中读取UserInfo对象
        userInfo = (UserInfo)getIntent().getSerializableExtra("UserInfo");

        // 初始化获取验证码的button的值
        this.binding.verificationCodeButton.setText("获取验证码");
    }

}
