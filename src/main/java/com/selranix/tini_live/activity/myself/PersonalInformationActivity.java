/*
 * Main screen for the user's profile. It shows the avatar, nickname, ID and sex icon, plus two
 * lists built from userInfo and the saved service station. onCreate loads the station from
 * SiteInfoPrefs before initView, because buildSecondInfo reads it. onResume reloads the user from
 * UserPrefs and rebuilds both lists, so edits made on other screens appear on return. Clicks go to
 * separate listener classes, and onResult stores a sex change chosen through sexIndex.
 */
package com.selranix.tini_live.activity.myself;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;
import com.selranix.tini_live.adapter.CommonListAdapter2;
import com.selranix.tini_live.net.ToastUtil;
import com.selranix.tini_live.api.ResultListener;
import com.selranix.tini_live.entity.CommonListInfo;
import com.selranix.tini_live.entity.WebServiceResult;
import com.selranix.tini_live.entity.site.ESiteInfo;
import com.selranix.tini_live.prefs.SiteInfoPrefs;
import com.selranix.tini_live.prefs.UserPrefs;
import com.selranix.tini_live.util.ImageLoader;
import com.selranix.tini_live.util.PhoneUtil;
import com.selranix.tini_live.views.CircleImageView;
import com.selranix.tini_live.views.MyListView;

import java.util.ArrayList;
import java.util.List;

/**
 * ClassName: PersonalInformationActivity
 *个人信息主界面
 */
public class PersonalInformationActivity extends BaseActivity implements
        ResultListener {

    // 头像
    private CircleImageView avatarImage;
    /**
     * Tapping this layout opens the avatar change through ModifyHeadClickListener.
     */
    private LinearLayout avatarLayout;
    // 昵称、ID
    private TextView nickNameText, userIdText;
    // 性别
    private ImageView sexImage;
    private RelativeLayout nickNameLayout, sexLayout;
    // 第一组列表
    private MyListView firstInfoList;
    // 第二组列表
    private MyListView secondInfoList;
    /**
     * Holds the raw sex code read in refreshUserInfo: "1001" shows the male icon, and any other
     * non-empty value shows the female icon.
     */
    String sexType;
    private Button logoutButton;
    private CommonListAdapter2 firstInfoAdapter;
    CommonListAdapter2 secondInfoAdapter;
    /**
     * Loaded once in onCreate; buildSecondInfo and showEsiteDialog both read it, and
     * showEsiteDialog needs it non-null.
     */
    ESiteInfo currentEsite;
    List<ESiteInfo> esiteList;
    /**
     * Stays -1 until showEsiteDialog finds a station whose number matches currentEsite; a match
     * from an earlier call is kept if later calls find none.
     */
    int selectedEsiteIndex = -1;

    /**
     * onResult reads this to pick the code: 0 gives "1001", and any other value gives "1002".
     */
    int sexIndex = 0;

    /**
     * Builds the phone row and the login-password row. The phone row's InShow flag is false only
     * when the mobile number is non-null and PhoneUtil accepts it, and true when it is null or
     * rejected.
     */
    private List<CommonListInfo> buildFirstInfo() {
        List<CommonListInfo> items = new ArrayList<CommonListInfo>();

        CommonListInfo phoneInfo = new CommonListInfo();
        String mobile = userInfo.getCMobile();
        phoneInfo.setTitle("手机");
        phoneInfo.setDrawResource(R.drawable.icon_personal_phone);
        phoneInfo.setValue(mobile);
        if (mobile != null) {

            if (PhoneUtil.isPhoneNumber(mobile)) {
                phoneInfo.setInShow(false);
            } else {
                phoneInfo.setInShow(true);
            }
        } else {
            phoneInfo.setInShow(true);
        }
        items.add(phoneInfo);
        CommonListInfo passwordInfo = new CommonListInfo();
        passwordInfo.setTitle("登录密码");
        passwordInfo.setDrawResource(R.drawable.icon_personal_pwd);
        items.add(passwordInfo);

        return items;
    }

    /**
     * Builds the delivery-address, service-station and home-address rows in that order. The
     * station row falls back to an empty value when no station is saved.
     */
    private List<CommonListInfo> buildSecondInfo() {
        List<CommonListInfo> items = new ArrayList<CommonListInfo>();

        CommonListInfo addressInfo = new CommonListInfo();
        addressInfo.setTitle("收货地址");
        addressInfo.setDrawResource(R.drawable.icon_personal_loacation);
        addressInfo.setValue("");
        items.add(addressInfo);

        CommonListInfo serviceInfo = new CommonListInfo();
        serviceInfo.setTitle("服务e站");
        serviceInfo.setDrawResource(R.drawable.icon_personal_service);
        if (currentEsite != null) {
            serviceInfo.setValue(currentEsite.getVName());
        } else {
            serviceInfo.setValue("");
        }
        items.add(serviceInfo);

        CommonListInfo homeInfo = new CommonListInfo();
        homeInfo.setTitle("住址");
        homeInfo.setDrawResource(R.drawable.icon_personal_loacation);
        // Joins area and address with no separator; if either is null, Java string concatenation
        // inserts the text "null".
        homeInfo.setValue(userInfo.getArea() + userInfo.getCAddress());
        items.add(homeInfo);

        return items;
    }

    /**
     * Lists every station name in order and marks the one whose number equals currentEsite's, then
     * shows a single-choice dialog. It needs esiteList and currentEsite to be non-null, because
     * both are dereferenced without a check.
     */
    final void showEsiteDialog() {
        String[] esiters = new String[esiteList.size()];
        for (int i = 0; i < esiteList.size(); i++) {
            esiters[i] = esiteList.get(i).getVName();
            // Compares station numbers rather than objects, so the saved copy from SiteInfoPrefs
            // still matches the list entry.
            if (esiteList.get(i).getVNum().equals(currentEsite.getVNum())) {
                selectedEsiteIndex = i;
            }
        }

        showSingleChoiceDialog("请选择小区", esiters, selectedEsiteIndex, new DialogChoiceListener(this), "确认", new SiteSelectConfirmListener(this));
    }

    @Override
    public void onStateChanged(int requestType) {

    }

    @Override
    public void onResult(WebServiceResult result, int requestType) {
        // Any successful reply is taken to be the sex change; the sex code "1001" is written for
        // index 0, "1002" otherwise, and kept in UserPrefs.
        if (!result.isSuccess()) {
            ToastUtil.showToast(context, result.getMessage());
        } else {

            if (sexIndex == 0) {
                userInfo.setCSexType("1001");
                sexImage.setVisibility(View.VISIBLE);
                sexImage.setImageResource(R.drawable.icon_personal_sex_man);
            } else {
                userInfo.setCSexType("1002");
                sexImage.setVisibility(View.VISIBLE);
                sexImage.setImageResource(R.drawable.icon_personal_sex_woman);
            }
            UserPrefs.getInstance(context).updateSexType(userInfo.getCSexType());
        }

    }

    @Override
    protected void initView() {
        avatarImage = (CircleImageView) findViewById(R.id.iv_user_avatar);
        avatarLayout = (LinearLayout) findViewById(R.id.layout_user_avata_modify);
        nickNameText = (TextView) findViewById(R.id.tv_user_nickname);
        userIdText = (TextView) findViewById(R.id.tv_user_id);
        sexImage = (ImageView) findViewById(R.id.iv_user_sex);
        nickNameLayout = (RelativeLayout) findViewById(R.id.layout_username_modify);
        sexLayout = (RelativeLayout) findViewById(R.id.layout_usersex_modify);
        firstInfoList = (MyListView) findViewById(R.id.lv_personal_first_info);
        secondInfoList = (MyListView) findViewById(R.id.lv_personal_second_info);
        logoutButton = (Button) findViewById(R.id.btn_logout);
        // Runs before the adapters are created; it fills only the header views, not the lists.
        refreshUserInfo();
        firstInfoAdapter = new CommonListAdapter2(context, buildFirstInfo());
        firstInfoList.setAdapter(firstInfoAdapter);
        secondInfoAdapter = new CommonListAdapter2(context, buildSecondInfo());
        secondInfoList.setAdapter(secondInfoAdapter);
    }

    @Override
    public void onFailed(int requestType) {

    }

    @Override
    protected void initData() {
        avatarLayout.setOnClickListener(new ModifyHeadClickListener(this));
        nickNameLayout.setOnClickListener(new NickNameClickListener(this));
        sexLayout.setOnClickListener(new GenderClickListener(this));
        firstInfoList.setOnItemClickListener(new PersonalInfoItemClickListener(this));
        secondInfoList.setOnItemClickListener(new PersonalInfoMoreItemClickListener(this));
        logoutButton.setOnClickListener(new LogoutClickListener(this));
    }

    /**
     * 刷新页面数据
     */
    public void refreshUserInfo() {

        String nickname = userInfo.getCNickName();
        // A null or empty nickname shows a prompt to set one instead of a blank field.
        if (nickname == null || nickname.equals("")) {
            nickNameText.setText("设置昵称");
        } else {
            nickNameText.setText(nickname);
        }

        userIdText.setText(userInfo.getId());
        sexType = userInfo.getCSexType();

        // With no sex code the icon is hidden entirely, so no default sex is implied.
        if (sexType == null || sexType.equals("")) {
            sexImage.setVisibility(View.GONE);
        } else {
            if (sexType.equals("1001")) {
                sexImage.setVisibility(View.VISIBLE);
                sexImage.setImageResource(R.drawable.icon_personal_sex_man);
            } else {
                sexImage.setVisibility(View.VISIBLE);
                sexImage.setImageResource(R.drawable.icon_personal_sex_woman);
            }
        }

        // The avatar URL comes from the HeadPath setting; when the setting is missing, an empty
        // string is passed to ImageLoader.
        String imgurl = settings.getString("HeadPath", "");
        ImageLoader.getInstance(context).display(imgurl, avatarImage);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_information);
        setActionBarTitle("个人信息", true);
        // Must run before initView, because buildSecondInfo, called from initView, reads
        // currentEsite for the station row.
        currentEsite = SiteInfoPrefs.getInstance(context).loadSiteInfo();
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the user and rebuilds both lists each time the screen returns, so changes made in
        // other screens show up.
        userInfo = UserPrefs.getInstance(context).loadUser();
        refreshUserInfo();
        // The adapters made in initView already exist here, because onCreate always runs before
        // the first onResume.
        firstInfoAdapter.setItems(buildFirstInfo());
        secondInfoAdapter.setItems(buildSecondInfo());
    }
}
