/*
 * Shows the laundry card balance as a two-icon menu and passes item clicks to
 * LaundryBalanceItemClickListener.
 */
package com.selranix.tini_live.activity.myself;

import android.os.Bundle;
import android.widget.ListView;

import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;
import com.selranix.tini_live.adapter.CommonIconAdapter;
import com.selranix.tini_live.prefs.UserPrefs;

/**
 * 洗衣卡 余额
 */
public class LaundryBalanceActivity extends BaseActivity {

  private ListView functionList;

  private CommonIconAdapter balanceAdapter;

  @Override
  protected void initView() {
    functionList = (ListView) findViewById(R.id.mlv_function_item);
    // The balance is the stored LaundryCardMoney with 元 appended, so 0.00 becomes 0.00元. It is the
    // only value string given to the adapter.
    final String balance = userInfo.getLaundryCardMoney() + "元";
    balanceAdapter = new CommonIconAdapter(context, new int[]{
            R.drawable.icon_t_balance, R.drawable.icon_t_recharge},
            getResources().getStringArray(
                    R.array.listview_myself_wash_balance_function),
            new String[]{balance});
    functionList.setAdapter(balanceAdapter);
  }

  @Override
  protected void initData() {
    functionList.setOnItemClickListener(new LaundryBalanceItemClickListener(LaundryBalanceActivity.this));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_common_list);
    setActionBarTitle("洗衣卡信息", true);
    initView();
    initData();
  }

  @Override
  protected void onRestart() {
    super.onRestart();
    // Coming back to this screen reloads the user and rebuilds the adapter, so a balance changed
    // elsewhere is shown. The click listener set in initData stays on the same list view.
    userInfo = UserPrefs.getInstance(context).loadUser();
    initView();
  }

}
