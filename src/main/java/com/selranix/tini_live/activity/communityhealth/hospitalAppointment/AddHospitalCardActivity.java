/*
 * Screen for adding a patient card at one hospital. initView reads the hospital from the
 * "HospitaInfo" extra, shows its region and name, collapses the card-type list and requests the
 * card types through TiniHospitalApi with a PatientCardLoadCallback. initData then wires the type
 * selector toggle, the type grid and the submit button to listeners. The callback and all three
 * listeners are constructed with this activity, so they can reach its package-private fields such
 * as expandedFlag, cardAdapter and selectedCard.
 */
package com.selranix.tini_live.activity.communityhealth.hospitalAppointment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;
import com.selranix.tini_live.activity.communityhealth.adapter.PatientCardAdapter;
import com.selranix.tini_live.entity.communityhealth.AvailableHospitalListInfo;
import com.selranix.tini_live.entity.communityhealth.PatientCardInfo;
import com.selranix.tini_live.api.TiniHospitalApi;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.List;

/**
 * 添加就诊卡
 */
public class AddHospitalCardActivity extends BaseActivity {

	List<PatientCardInfo> cards;
	// 所在城市
	private TextView cityView;
	// 所在医院
	private TextView hospitalView;
	// 就诊卡编号
	EditText cardNumberEdit;
	// 就诊卡类型
	TextView cardTypeView;
	// 添加按钮
	private Button addButton;
	// 展开/收起就诊卡类型的图标
	ImageView cardTypeArrow;
	// 就诊卡类型选项卡片
	RelativeLayout cardTypeLayout;
	// 就诊卡类型列表卡片
	LinearLayout cardTypeListLayout;
	// 就诊卡类型列表
	GridView cardTypeGrid;
	// 是否展开就诊卡类型
	String expandedFlag = "false";
	// 就诊卡类型列表适配器
	PatientCardAdapter cardAdapter;
	// 已选中要提交的就诊卡
	PatientCardInfo selectedCard;
	// 进度条
	SmoothProgressBar progressBar;

	/**
	 * 可预约就诊医院信息
	 */
	AvailableHospitalListInfo hospitalInfo;
	// 医院ID
	String hospitalId;
	
	String cardTypeName;

	@Override
	protected void initView() {
		progressBar = (SmoothProgressBar) findViewById(R.id.progress);
		cityView = (TextView) findViewById(R.id.tv_card_city);
		hospitalView = (TextView) findViewById(R.id.tv_card_hospital);
		cardNumberEdit = (EditText) findViewById(R.id.et_card_num);
		cardTypeView = (TextView) findViewById(R.id.tv_card_type);
		addButton = (Button) findViewById(R.id.btn_add_card);
		cardTypeArrow = (ImageView) findViewById(R.id.img_card_type_select);
		cardTypeLayout = (RelativeLayout) findViewById(R.id.layout_card_type_select);
		cardTypeListLayout = (LinearLayout) findViewById(R.id.layout_hospital_card_type);
		cardTypeGrid = (GridView) findViewById(R.id.gv_hospital_card_type);

		// The launching screen must supply the hospital under the key "HospitaInfo", spelled as
		// shown; if it is missing, getSerializableExtra returns null and getH_Hos_Id below throws.
		hospitalInfo = (AvailableHospitalListInfo) getIntent()
				.getSerializableExtra("HospitaInfo");
		// The hospital id is kept in string form using String.valueOf.
		hospitalId = String.valueOf(hospitalInfo.getH_Hos_Id());

		// The flag is a string, not a boolean. It is reset here so that it agrees with the
		// collapsed arrow and the hidden list set below.
		expandedFlag = "false";
		// Province and city names are joined with no separator.
		cityView.setText(hospitalInfo.getProviceName()
				+ hospitalInfo.getCityName());
		hospitalView.setText(hospitalInfo.getHosName());
		cardTypeArrow.setImageResource(R.drawable.ic_topbar_dropdown);
		cardTypeListLayout.setVisibility(View.GONE);

		// Runs from initView, so the card-type request is already issued before initData attaches
		// the click listeners; PatientCardLoadCallback handles the result.
		loadCardTypes();
	}

	@Override
	protected void initData() {
		// Each listener receives this activity so it can read and update the fields above.
		cardTypeLayout.setOnClickListener(new HospitalCardToggleListener(this));
		cardTypeGrid.setOnItemClickListener(new CardTypeClickListener(this));
		addButton.setOnClickListener(new SubmitCardClickListener(this));
	}

	/**
	 * 初始化就诊卡页面
	 */
	private void loadCardTypes() {
		TiniHospitalApi.initCustomerCardPage(new PatientCardLoadCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_hospital_card);
		setActionBarTitle("添加就诊卡", true);
		// Order matters: initView must run after setContentView so findViewById finds the views,
		// and before initData, which uses the views initView assigns.
		initView();
		initData();
	}

}
