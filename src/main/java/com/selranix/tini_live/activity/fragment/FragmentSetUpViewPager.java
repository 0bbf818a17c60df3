/*
 * Shows the user's avatar, nickname, phone and balance above two lists, one of settings and one of
 * help entries. Values come from the stored UserInfo, and the avatar path comes from the
 * "TINI_SETTING" preferences. As in the contacts fragment, the "AppIsLogin" flag decides whether
 * the views are filled in onCreateView or later by lazyLoad. Once they are filled, onResume
 * rebuilds them on each resume, so values changed while away appear.
 */
package com.selranix.tini_live.activity.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selranix.tini_live.BaseFragment;
import com.selranix.tini_live.R;
import com.selranix.tini_live.adapter.CommonIconAdapter;
import com.selranix.tini_live.adapter.SimpleTextAdapter;
import com.selranix.tini_live.modle.customer.UserInfo;
import com.selranix.tini_live.net.PrefsHelper;
import com.selranix.tini_live.prefs.UserPrefs;
import com.selranix.tini_live.util.ImageLoader;
import com.selranix.tini_live.views.CircleImageView;
import com.selranix.tini_live.views.MyListView;

public class FragmentSetUpViewPager extends BaseFragment {

    Context context;

    private CircleImageView avatarView;
    private TextView nicknameView;
    private TextView phoneView;

    private CommonIconAdapter settingAdapter;
    private SimpleTextAdapter explainAdapter;

    /**
     * A named preference store that holds the avatar path under "HeadPath".
     */
    private PrefsHelper prefs;

    private View rootView;
    private MyListView settingsList;
    private MyListView explainList;
    private LinearLayout userInfoLayout;

    private String balanceText;
    /**
     * Null until onCreateView sets it; true once the views are filled. Both onResume and lazyLoad
     * read it.
     */
    private Boolean isInitialized;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        prefs = PrefsHelper.getInstanceForName(context, "TINI_SETTING");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_main_setting, null);
        isInitialized = PrefsHelper.getInstance(getActivity()).getBoolean("AppIsLogin", false);
        if (isInitialized) {
            initView(rootView);
            initData();
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the stored user and rebuilds both adapters on each resume. The listeners are
        // set again too, which replaces the old ones, since both setter methods hold a single
        // listener.
        if (isInitialized) {
            initView(rootView);
            initData();
        }
    }

    @Override
    protected void initView(View rootView) {
        UserInfo userInfo = UserPrefs.getInstance(context).loadUser();

        avatarView = (CircleImageView) rootView.findViewById(R.id.iv_user_avatar);
        nicknameView = (TextView) rootView.findViewById(R.id.tv_user_nickname);
        phoneView = (TextView) rootView.findViewById(R.id.tv_user_phonenumber);
        userInfoLayout = (LinearLayout) rootView.findViewById(R.id.layout_set_userinfo);
        settingsList = (MyListView) rootView.findViewById(R.id.lv_setup_description1);
        explainList = (MyListView) rootView.findViewById(R.id.lv_setup_description2);


        // When no path is stored, the empty default is passed to ImageLoader unchanged.
        String headpath = prefs.getString("HeadPath", "");
        ImageLoader.getInstance(context).display(headpath, avatarView);

        phoneView.setText(userInfo.getCMobile());
        String nickname = userInfo.getCNickName();

        // A null or empty nickname shows the prompt to set one instead.
        if (nickname != null && !nickname.equals("")) {
            nicknameView.setText(userInfo.getCNickName());
        } else {
            nicknameView.setText("请设置昵称");
        }

        // Plain concatenation, so a stored balance of 20 shows as "￥20".
        balanceText = "￥" + userInfo.getTBaoMoney();

        // Icon order must match the positions SettingItemClickListener handles: 0 account, 1
        // coupons, 2 feedback, 3 service call.
        int itemIcons1[] = {
                R.drawable.icon_setting_account,
                R.drawable.icon_setting_coupons,
                R.drawable.icon_setting_feedback,
                R.drawable.icon_setting_service
        };

        String[] descriptions1 = getResources().getStringArray(R.array.setup_item_description);
        // The balance reaches the adapter as a one-element array; the order list passes an empty
        // array in the same place.
        settingAdapter = new CommonIconAdapter(context, itemIcons1, descriptions1, new String[]{balanceText});
        settingsList.setAdapter(settingAdapter);

        String[] descriptions2 = getResources().getStringArray(R.array.setup_item_explain);
        explainAdapter = new SimpleTextAdapter(context, descriptions2, new String[]{});
        explainList.setAdapter(explainAdapter);
    }

    @Override
    protected void initData() {
        userInfoLayout.setOnClickListener(new PersonalInfoClickListener(this));

        settingsList.setOnItemClickListener(new SettingItemClickListener(this));

        explainList.setOnItemClickListener(new HelpItemClickListener(this));
    }

    /**
     * Fills the views only the first time; later calls do nothing and leave refreshing to
     * onResume.
     */
    public synchronized void lazyLoad() {
        if (!isInitialized) {
            isInitialized = true;
            initView(rootView);
            initData();
        }
    }
}
