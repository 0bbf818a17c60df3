/*
 * Shows the booking confirmation page. It reads the hospital and the chosen duty slot from the
 * starting Intent, fills the summary views and asks the server for the user's hospital cards. The
 * card in use is the first one passed to onCardsChanged or one returned through onActivityResult.
 * It is kept in patientCardInfo and shown without its first and last characters. submitPromise
 * then sends the slot, the card and the stored health profile to the registration service.
 * initView must run before initData, because the click listeners attach to views found in
 * initView.
 */
package com.selranix.tini_live.activity.communityhealth.hospitalAppointment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;
import com.selranix.tini_live.activity.communityhealth.adapter.OnCardsChangedListener;
import com.selranix.tini_live.activity.communityhealth.adapter.PatientCardAdapter2;
import com.selranix.tini_live.api.TiniHospitalApi;
import com.selranix.tini_live.entity.communityhealth.AvailableHospitalListInfo;
import com.selranix.tini_live.entity.communityhealth.DoctorOndutyInfo;
import com.selranix.tini_live.entity.communityhealth.PatientCardInfo;
import com.selranix.tini_live.prefs.HealthInfoPrefs;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.HashMap;
import java.util.List;

/**
 * 预约确认页面
 */

public class PromiseActivity extends BaseActivity implements OnCardsChangedListener{

	AvailableHospitalListInfo hospitalInfo;
	PatientCardInfo patientCardInfo;
	/**
	 * initView replaces this with the "promisedInfo" extra from the Intent.
	 */
	DoctorOndutyInfo doctorDutyInfo = new DoctorOndutyInfo();
	SmoothProgressBar progressBar;
	TextView hospitalCardNumView;
	private TextView departmentNameView,doctorNameView,appointDateView,appointTimeView,patientNameView;
	private LinearLayout patientLayout;
	private Button submitButton;
	private HealthInfoPrefs userManager;
	private PatientCardAdapter2 patientCardPresenter;


	/**
	 * Queries this user's cards at this hospital and sends the other filter fields empty;
	 * PatientCardQueryCallback handles the reply.
	 */
	private void loadPatientCards(){
		HashMap<String,Object> params = new HashMap<String, Object>();
		params.put("HosCardType", "");
		params.put("Hos_Id", String.valueOf(hospitalInfo.getH_Hos_Id()));
		params.put("CId", userInfo.getId());
		params.put("HosCardNum", "");
		params.put("Remark", "");
		params.put("SName", "");
		TiniHospitalApi.getCustomerCard(params, new PatientCardQueryCallback(this));
	}
	
	/**
	 * Package-visible, so other classes in this package can trigger it. patientCardInfo must
	 * already be set by onCardsChanged or onActivityResult, or reading the card number throws.
	 */
	final void submitPromise(){
		HashMap<String, Object> params= new HashMap<String, Object>();
		params.put("HID",doctorDutyInfo.getHID());
		params.put("ID_NO",userManager.loadHealthInfo().getCardNo());
		params.put("PATIENT_NAME",userManager.loadHealthInfo().getUserName());
		// PATIENT_ID and CARD_NO both get the card number as stored, still wrapped in the
		// characters that SubmitCardClickListener adds.
		params.put("PATIENT_ID",patientCardInfo.getHosCardNum());
		params.put("CARD_NO",patientCardInfo.getHosCardNum());
		params.put("DEPT_CODE",doctorDutyInfo.getDEPT_CODE());
		params.put("DEPT_NAME",doctorDutyInfo.getDEPT_NAME());
		params.put("DOCTOR_CODE",doctorDutyInfo.getDOCTOR_CODE());
		params.put("DOCTOR_NAME",doctorDutyInfo.getDOCTOR_NAME());
		params.put("HB_DATE",doctorDutyInfo.getHB_DATE());
		params.put("HB_TIME","");
		params.put("AM_PM",doctorDutyInfo.getZBLB());
		params.put("OPERATE_TYPE","0");
		params.put("FLOW_NO","");
		params.put("FDSJ",doctorDutyInfo.getFDSJ());
		params.put("TRADE_NO","");
		params.put("HospitalCode",hospitalInfo.getHosNum());
		params.put("HospitalName",hospitalInfo.getHosName());
		params.put("H_Bespoke_Id","");
		params.put("BespokeType","");
		params.put("CID",userInfo.getId());
		
		TiniHospitalApi.registrationOperate(params, new AppointmentSubmitCallback(this));
	}
	
	@Override
	public void onCardsChanged(List<PatientCardInfo> patientCardList) {
		if(patientCardList != null && patientCardList.size() >0){
			patientCardInfo = patientCardList.get(0);
			String cardNum = patientCardInfo.getHosCardNum();
			Log.i("hospitalCardList2",cardNum);
			// Drops the first and last characters, which undoes the ";" and "?" wrapping from
			// SubmitCardClickListener, so ";12345?" shows as "12345". A number shorter than two
			// characters makes substring throw.
			cardNum = cardNum.substring(1,cardNum.length()-1);
			hospitalCardNumView.setText(cardNum);
		}else{
			hospitalCardNumView.setText("添加就诊卡");
		}
		
	}
	
	@Override
	protected void initView() {
		userManager = HealthInfoPrefs.getInstance(context);
		progressBar = (SmoothProgressBar)findViewById(R.id.progress);
		departmentNameView = (TextView) findViewById(R.id.tv_sure_department_name);
		doctorNameView = (TextView) findViewById(R.id.tv_sure_doctor_name);
		appointDateView = (TextView) findViewById(R.id.tv_sure_appoint_date);
		appointTimeView = (TextView) findViewById(R.id.tv_sure_appoint_time);
		patientNameView = (TextView) findViewById(R.id.tv_patient_name);
		submitButton = (Button) findViewById(R.id.btn_submit);
		patientLayout = (LinearLayout) findViewById(R.id.layout_patient);
		hospitalCardNumView = (TextView) findViewById(R.id.tv_hospital_card_num);
		// These keys match the extras that ConfirmPromiseListener puts in. Both extras must be
		// present, because the lines below read them without null checks.
		hospitalInfo = (AvailableHospitalListInfo) getIntent().getSerializableExtra("HospitaInfo");
		doctorDutyInfo = (DoctorOndutyInfo) getIntent().getSerializableExtra("promisedInfo");
		
		departmentNameView.setText(doctorDutyInfo.getDEPT_NAME());
		doctorNameView.setText(doctorDutyInfo.getDOCTOR_NAME());
		appointDateView.setText(doctorDutyInfo.getHB_DATE() + "   " + doctorDutyInfo.getFDSJ());
		// This view shows the fee with a yuan sign, not a time.
		appointTimeView.setText("￥" + doctorDutyInfo.getSUM_FEE());
		patientNameView.setText(userManager.loadHealthInfo().getUserName());
		this.patientCardPresenter = new PatientCardAdapter2(this);
		
		loadPatientCards();
	}

	@Override
	protected void initData() {
		patientLayout.setOnClickListener(new HospitalCardSelectClickListener(this));
		submitButton.setOnClickListener(new ConfirmCardClickListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only successful results with request code 9999 are used. Such a result must carry a
		// "patientCardInfo" extra, and its number is unwrapped the same way as in onCardsChanged.
		if(resultCode == RESULT_OK){
			switch (requestCode) {
			case 9999:
				patientCardInfo = (PatientCardInfo)data.getSerializableExtra("patientCardInfo");
				String cardNum = patientCardInfo.getHosCardNum();
				Log.i("hospitalCardList1",cardNum);
				cardNum = cardNum.substring(1,cardNum.length()-1);
				hospitalCardNumView.setText(cardNum);
				break;

			default:
				break;
			}
		}
	}
	


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initView looks up its views.
		setContentView(R.layout.activity_promise);
		setActionBarTitle("预约确认", true);
		initView();
		initData();
	}
	

}
