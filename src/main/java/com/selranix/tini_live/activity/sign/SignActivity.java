/*
 * Daily sign-in screen. On start it asks the server for the sign-in state, and SignInfoCallback
 * fills the count view and the three state fields. A click then either submits a sign-in through
 * submitSign or opens the lucky-draw page, depending on those fields.
 */
package com.selranix.tini_live.activity.sign;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;
import com.selranix.tini_live.api.TiniBaseApi;

import java.util.HashMap;

public class SignActivity extends BaseActivity {
    TextView signNumberView;
    private Button signButton;
    private ListView giftListView;
    /**
     * luckyDrawUrl, isSignedIn and isLuckyDraw are package-private so the same-package callback
     * and listener can read and write them. Until the info request succeeds they stay null, false
     * and false.
     */
    String luckyDrawUrl;
    boolean isSignedIn = false;
    boolean isLuckyDraw = false;

    @Override
    protected void initView() {
        signNumberView = (TextView) findViewById(R.id.tv_sign_number);
        signButton = (Button) findViewById(R.id.btn_sign);
        giftListView = (ListView) findViewById(R.id.lv_sign_get_gift);
        HashMap<String, Object> params = new HashMap<>();
        params.put("intCid", userInfo.getId());
        // The info request is sent during view setup, so signNumberView must already be looked up
        // above.
        TiniBaseApi.getCustomerSignIn(params, new SignInfoCallback(this));
    }

    @Override
    protected void initData() {
        signButton.setOnClickListener(new SignClickListener(this));
    }

    /**
     * Called by SignClickListener only while isSignedIn is false. The result goes to
     * SignSubmitCallback.
     */
    public void submitSign() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("intCid", userInfo.getId());
        TiniBaseApi.customerSignIn(params, new SignSubmitCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because initView looks up views with
        // findViewById.
        setContentView(R.layout.activity_sign);
        setActionBarTitle("每日签到", true);
        initView();
        initData();
    }
}
