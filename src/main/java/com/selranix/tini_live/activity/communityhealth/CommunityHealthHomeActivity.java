/*
 * Shows the logged-in user's health profile and a two-entry menu for booking appointments and
 * looking up reports. The profile comes from a HealthPersonalInfo passed in the intent under
 * personalInfo. If that is absent, it comes from TiniHospitalApi.getPersonalInfo, whose
 * PersonalInfoCallback fills the same views or sends the user to identity binding instead. Both
 * paths cache the profile in personalInfoCache and derive age and sex from the ID number through
 * showIdCardInfo.
 */
package com.selranix.tini_live.activity.communityhealth;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;
import com.selranix.tini_live.adapter.CommonListAdapter2;
import com.selranix.tini_live.entity.CommonListInfo;
import com.selranix.tini_live.entity.communityhealth.HealthPersonalInfo;
import com.selranix.tini_live.api.TiniHospitalApi;
import com.selranix.tini_live.prefs.HealthInfoPrefs;
import com.selranix.tini_live.util.DateUtils;
import com.selranix.tini_live.views.CircleImageView;
import com.selranix.tini_live.views.MyListView;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 社区健康首页
 */
public class CommunityHealthHomeActivity extends BaseActivity {

    private CircleImageView avatarView;
    TextView nameText;        //姓名
    private TextView sexText;
    private TextView ageText;
    private TextView allergyText;
    private TextView doctorTipText;
    TextView idNumberText;

    /**
     * Visible while the profile loads. It is hidden at once when the intent supplies the profile,
     * and otherwise by PersonalInfoCallback.onFinish.
     */
    SmoothProgressBar progressBar;

    private MyListView menuListView;
    private CommonListAdapter2 adapter;

    HealthInfoPrefs personalInfoCache;
    HealthPersonalInfo personalInfo;
    /**
     * Set by PersonalInfoCallback from the response; "false" means the account has no bound
     * identity.
     */
    String bindStatus;

    /**
     * Reads the birth year and the sex digit by position. A 15-digit number takes a two-digit year
     * at indices 6-7, prefixed with 19, and the sex digit at index 14. An 18-digit number takes a
     * four-digit year at indices 6-9 and the sex digit at index 16. Any other length leaves the
     * age and sex views unchanged.
     */
    final void showIdCardInfo(String cardNo) {
        String birth = "";
        String sex = "";
        if (cardNo.length() == 15) {
            birth = "19" + cardNo.substring(6, 8);
            sex = cardNo.substring(14, 15);
        } else if (cardNo.length() == 18) {
            birth = cardNo.substring(6, 10);
            sex = cardNo.substring(16, 17);
        }
        if (birth.isEmpty()) {
            return;
        }
        // Age is a plain difference of calendar years, without month or day. An odd sex digit such
        // as 3 shows 男, and an even one such as 4 shows 女.
        int age = Integer.parseInt(DateUtils.currentYear()) - Integer.parseInt(birth);
        ageText.setText(String.valueOf(age));
        if (Integer.parseInt(sex) % 2 == 0) {
            sexText.setText("女");
        } else {
            sexText.setText("男");
        }
    }

    private void loadPersonalInfo() {
        HashMap<String, Object> map = new HashMap<>();
        // The request is keyed by the user's id under CID.
        map.put("CID", userInfo.getId());
        TiniHospitalApi.getPersonalInfo(map, new PersonalInfoCallback(this));
    }


    /**
     * 构建菜单条目
     */
    private List<CommonListInfo> buildMenuItems() {
        // This order fixes the positions that HomeItemClickListener switches on: appointments at 0
        // and reports at 1.
        List<CommonListInfo> items = new ArrayList<>();
        CommonListInfo appmentDoc = new CommonListInfo();
        appmentDoc.setTitle("挂号预约");
        appmentDoc.setDescription("轻松预约本地医院专家号、普通号");
        appmentDoc.setDrawResource(R.drawable.icon_health_appointment);
        items.add(appmentDoc);

        CommonListInfo yyOrder = new CommonListInfo();
        yyOrder.setTitle("报告单查询");
        yyOrder.setDescription("在线查看检验/检查报告");
        yyOrder.setDrawResource(R.drawable.icon_health_report);
        items.add(yyOrder);
        return items;
    }


    @Override
    protected void initView() {
        progressBar = (SmoothProgressBar) findViewById(R.id.progress);

        avatarView = (CircleImageView) findViewById(R.id.iv_user_avatar);
        nameText = (TextView) findViewById(R.id.tv_patient_name);
        sexText = (TextView) findViewById(R.id.tv_patient_sex);
        ageText = (TextView) findViewById(R.id.tv_patient_age);
        allergyText = (TextView) findViewById(R.id.tv_patient_allergy);
        doctorTipText = (TextView) findViewById(R.id.tv_doctor_tip);
        idNumberText = (TextView) findViewById(R.id.tv_patient_id);
        menuListView = (MyListView) findViewById(R.id.lv_community_health);
        allergyText.setText("无");
        doctorTipText.setText("医生提醒：");
        adapter = new CommonListAdapter2(context, buildMenuItems());
        menuListView.setAdapter(adapter);

        personalInfo = (HealthPersonalInfo) getIntent().getSerializableExtra("personalInfo");
        // A profile passed in the intent skips the network request but is still written to the
        // cache.
        if (null != personalInfo && !personalInfo.equals("")) {
            progressBar.setVisibility(View.GONE);
            personalInfoCache.saveHealthInfo(personalInfo);
            nameText.setText(personalInfo.getUserName());
            String cardNo = personalInfo.getCardNo();
            idNumberText.setText(cardNo);
            showIdCardInfo(cardNo);
        } else {
            loadPersonalInfo();
        }
    }

    @Override
    protected void initData() {
        menuListView.setOnItemClickListener(new HomeItemClickListener(this));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_health_home);
        setActionBarTitle("社区健康", true);
        // The cache must exist before initView, which may save the intent's profile into it.
        personalInfoCache = HealthInfoPrefs.getInstance(context);
        initView();
        initData();
    }

}
