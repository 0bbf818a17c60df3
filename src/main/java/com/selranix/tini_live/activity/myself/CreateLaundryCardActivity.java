/*
 * A form for creating a laundry card from a card number and a pay password;
 * CreateLaundryCardClickListener handles the done button. As a ResultListener, the activity shows
 * a progress dialog when a request starts and hides it on a result or a failure. On success it
 * stores the new card locally and closes.
 */
package com.selranix.tini_live.activity.myself;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;
import com.selranix.tini_live.entity.WebServiceResult;
import com.selranix.tini_live.net.ToastUtil;
import com.selranix.tini_live.api.ResultListener;
import com.selranix.tini_live.prefs.UserPrefs;

/**
 * 创建 洗衣卡
 */
public class CreateLaundryCardActivity extends BaseActivity implements
    ResultListener {

  /**
   * 密码输入部件
   */
  EditText passwordInput;
  /**
   * 卡 号输入部件
   */
  EditText cardInput;
  /**
   * 完成按钮
   */
  private Button doneButton;

  @Override
  public void onStateChanged(int requestCode) {
    showProgressDialog("提交中...");
  }

  @Override
  public void onResult(WebServiceResult webServiceResult, int requestCode) {
    // On success, the card number (typed or prefilled) is saved with a balance of 0.00, and the
    // returned JSON set is kept under WId before the screen finishes. A failure only shows the
    // server message.
    if (webServiceResult.isSuccess()) {
      ToastUtil.showToast(context, "创建成功");
      UserPrefs.getInstance(context).updateLaundryCard(cardInput.getText().toString());
      UserPrefs.getInstance(context).updateLaundryCardMoney("0.00");
      settings.putString("WId", webServiceResult.getJsonSet());
      finish();
    } else {
      ToastUtil.showToast(context, webServiceResult.getMessage());
    }
    dismissProgressDialog();
  }

  @Override
  protected void initView() {
    passwordInput = (EditText) findViewById(R.id.met_paypassword);
    cardInput = (EditText) findViewById(R.id.met_laundry_card);
    doneButton = (Button) findViewById(R.id.mbt_done);
    // Without a mobile number, the card field stays editable. Otherwise the field is locked and
    // filled with that number, so the mobile number becomes the card number.
    if (userInfo.getCMobile() == null || userInfo.getCMobile().equals("")) {
      cardInput.setEnabled(true);
    } else {
      cardInput.setEnabled(false);
      cardInput.setText(userInfo.getCMobile());
    }
  }

  @Override
  public void onFailed(int requestCode) {
    dismissProgressDialog();
  }

  @Override
  protected void initData() {
    doneButton.setOnClickListener(new CreateLaundryCardClickListener(CreateLaundryCardActivity.this));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_create_laundrycard);
    setActionBarTitle("创建洗衣卡", true);
    initView();
    initData();
  }

}
