/*
 * Shows the signed-in user's nickname, phone, avatar and an account menu, and refreshes card
 * balances on each resume. onResume reloads the user from UserPrefs and requests the customer's
 * money records. onResult writes the laundry-card and TBao card numbers and amounts back into
 * UserPrefs. onCreate creates cardStore before onResume can run. initView must run before initData
 * because the click listener is set on the list that initView finds.
 */
package com.selranix.tini_live.activity.myself;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;
import com.selranix.tini_live.adapter.IconTextAdapter;
import com.selranix.tini_live.entity.WebServiceResult;
import com.selranix.tini_live.api.ResultListener;
import com.selranix.tini_live.api.TiniApi;
import com.selranix.tini_live.prefs.UserPrefs;
import com.selranix.tini_live.util.ImageLoader;
import com.selranix.tini_live.views.CircleImageView;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 账户 信息
 */
public class AccountActivity extends BaseActivity implements ResultListener {

  /**
   * 用户 卡户信息
   */
  private UserPrefs cardStore;

  /**
   * 功能选项集部件
   */
  private ListView functionList;
  /**
   * 昵称 部件
   */
  private TextView nameView;
  /**
   * 电话 部件
   */
  private TextView phoneView;
  /**
   * 头像 部件
   */
  private CircleImageView avatarView;

  @Override
  public void onStateChanged(int requestCode) {
  }

  @Override
  public void onResult(WebServiceResult webServiceResult, int requestCode) {
    // A failed result changes nothing. A successful one whose JSON lacks one of the four keys
    // stops at that key, keeping the updates already made and only printing the stack trace.
    if (webServiceResult.isSuccess()) {
      try {
        JSONObject jsonObject = new JSONObject(webServiceResult.getJsonSet());
        cardStore.updateLaundryCard(jsonObject.getString("LaundryCard"));
        cardStore.updateLaundryCardMoney(jsonObject.getString("LaundryCardMoney"));
        cardStore.updateTBaoCard(jsonObject.getString("TBaoCard"));
        cardStore.updateTBaoMoney(jsonObject.getString("TBaoMoney"));
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  protected void initView() {
    functionList = (ListView) findViewById(R.id.mlv_function_item);
    nameView = (TextView) findViewById(R.id.mtv_username);
    phoneView = (TextView) findViewById(R.id.mtv_user_phone);
    avatarView = (CircleImageView) findViewById(R.id.fragment_my_image_user);
    nameView.setText(userInfo.getCNickName());
    phoneView.setText(userInfo.getCMobile());
    // The three drawables are passed in a fixed order together with the string array resource for
    // the menu entries.
    IconTextAdapter adapter = new IconTextAdapter(context, new int[]{R.drawable.icon_accout_tbao, R.drawable.icon_accout_laundry, R.drawable.icon_accout_bank},
            getResources().getStringArray(R.array.listview_myself_function));
    functionList.setAdapter(adapter);
    // The avatar path comes from the HeadPath setting; when that setting is absent, an empty path
    // is passed to the loader.
    ImageLoader.getInstance(context).display(settings.getString("HeadPath", ""),
            avatarView);
  }

  @Override
  public void onFailed(int requestCode) {
  }

  @Override
  protected void initData() {
    functionList.setOnItemClickListener(new AccountItemClickListener(AccountActivity.this));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_myself_account);
    setActionBarTitle("账户信息", true);
    cardStore = UserPrefs.getInstance(context);
    initView();
    initData();
  }

  @Override
  public void onResume() {
    // userInfo is replaced by the stored user before the request, so on each resume the customer
    // id comes from UserPrefs.
    userInfo = cardStore.loadUser();
    HashMap<String, Object> cardHm = new HashMap<String, Object>();
    cardHm.put("intCid", userInfo.getId());
    TiniApi.getCustomerMoneys(context, cardHm, AccountActivity.this);

    super.onResume();
  }
}
