/*
 * Edits the user's area and street address. An AreaSelectedReceiver registered in onCreate listens
 * for the addarea broadcast, and the area row and the save button get their own click listeners.
 * When a save succeeds, the area text and the trimmed address are copied into UserPrefs and the
 * screen closes. The receiver is unregistered in onDestroy, so its registration lasts as long as
 * the activity.
 */
package com.selranix.tini_live.activity.myself;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;
import com.selranix.tini_live.entity.WebServiceResult;
import com.selranix.tini_live.net.ToastUtil;
import com.selranix.tini_live.api.ResultListener;
import com.selranix.tini_live.prefs.UserPrefs;

/**
 * 管理 地址
 */
public class ManagementAddressActivity extends BaseActivity implements
    ResultListener {

  /**
   * 省市 选择 布局 部件
   */
  private LinearLayout areaLayout;
  /**
   * 省 市 区域 部件
   */
  TextView areaView;
  /**
   * 详细 地址 输入 部件
   */
  EditText addressInput;
  /**
   * 保存 部件
   */
  private FloatingActionButton saveButton;

  /**
   * 省市 参数
   */
  String province, city, district;

  /**
   * 地址选择的广播接收器，获取选择的省市区
   */
  private BroadcastReceiver areaReceiver = new AreaSelectedReceiver(ManagementAddressActivity.this);

  @Override
  public void onStateChanged(int requestCode) {
    showProgressDialog("提交中...");
  }

  @Override
  public void onResult(WebServiceResult webServiceResult, int requestCode) {
    // The server message is shown whether or not the save succeeded; only a success updates
    // UserPrefs and finishes the screen.
    if (webServiceResult.isSuccess()) {
      UserPrefs.getInstance(context).updateArea(areaView.getText().toString());
      UserPrefs.getInstance(context).updateAddress(addressInput.getText().toString().trim());
      finish();
    }
    ToastUtil.showToast(context, webServiceResult.getMessage());
  }

  @Override
  protected void initView() {
    areaLayout = (LinearLayout) findViewById(R.id.layout_area);
    areaView = (TextView) findViewById(R.id.mtv_area);
    addressInput = (EditText) findViewById(R.id.met_address);
    areaView.setText(userInfo.getArea());
    addressInput.setText(userInfo.getCAddress());
    // The cursor is placed after the last character of the stored address, so typing continues at
    // its end.
    addressInput.setSelection(userInfo.getCAddress().length());
    saveButton = (FloatingActionButton) findViewById(R.id.fab);
  }

  @Override
  public void onFailed(int requestCode) {
    dismissProgressDialog();
  }

  @Override
  protected void initData() {
    areaLayout.setOnClickListener(new ManagementAddressAreaClickListener(ManagementAddressActivity.this));
    saveButton.setOnClickListener(new ManagementAddressSaveClickListener(ManagementAddressActivity.this));
  }

  /**
   * 注册 选择的 三级地址文字 收听者
   */
  public void registerAreaReceiver() {
    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction("com.selranix.tini_live.addarea");
    // Only broadcasts with the action com.selranix.tini_live.addarea reach areaReceiver.
    registerReceiver(areaReceiver, intentFilter);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_user_address);
    setActionBarTitle("住址管理", true);
    // The receiver is registered before the views are set up, once per onCreate, which matches the
    // single unregister in onDestroy.
    registerAreaReceiver();
    initView();
    initData();
  }

  @Override
  protected void onDestroy() {
    unregisterReceiver(areaReceiver);
    super.onDestroy();
  }

}
