/*
 * Shows hospital appointments with the time, hospital, doctor, department and patient, plus a
 * cancel button or a status label on each row. The list, the activity and the user loaded from
 * UserPrefs are package-visible because the cancel chain reads them. CancelAppointmentListener
 * shows its dialog on the activity, CancelDialogConfirmListener sends the user id, and
 * CancelAppointmentCallback changes an item's BespokeType and then calls notifyDataSetChanged
 * here.
 */
package com.selranix.tini_live.activity.communityhealth.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;
import com.selranix.tini_live.entity.communityhealth.PersonalAppointmentInfo;
import com.selranix.tini_live.modle.customer.UserInfo;
import com.selranix.tini_live.prefs.UserPrefs;

import java.util.List;

public class PersonalAppointmentAdapter extends BaseAdapter {
	
	List<PersonalAppointmentInfo> appointments;
	BaseActivity activity;
	UserInfo user;
	private LayoutInflater inflater;
	
	public PersonalAppointmentAdapter(BaseActivity act,List<PersonalAppointmentInfo> appointments){
		this.appointments = appointments;
		this.activity = act;
		inflater = LayoutInflater.from(act);
		// The user is loaded once, so a user change after construction is not seen by this
		// adapter.
		user = UserPrefs.getInstance(activity).loadUser();
	}

	@Override
	public int getCount() {
		return appointments.size();
	}

	@Override
	public Object getItem(int position) {
		return appointments.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AppointmentViewHolder holder ;
		if(convertView == null){
			holder = new AppointmentViewHolder(this);
			convertView = inflater.inflate(R.layout.listitem_my_hospital_appointment, null);
			holder.timeText = (TextView)convertView.findViewById(R.id.tv_appointment_time);
			holder.hospitalText = (TextView)convertView.findViewById(R.id.tv_appointment_hospital);
			holder.doctorText = (TextView)convertView.findViewById(R.id.tv_appointment_doctor);
			holder.patientText = (TextView)convertView.findViewById(R.id.tv_patient_name);
			holder.cancelButton = (Button)convertView.findViewById(R.id.btn_cancle_appointment);
			holder.endButton = (Button)convertView.findViewById(R.id.btn_appointment_end);
			convertView.setTag(holder);
		}else{
			holder = (AppointmentViewHolder)convertView.getTag();
		}
		
		PersonalAppointmentInfo info = appointments.get(position);
		holder.timeText.setText(info.getHB_DATE()+"  "+info.getFDSJ());
		holder.hospitalText.setText(info.getHospitalName());
		holder.doctorText.setText("医生"+"  "+info.getDOCTOR_NAME()+"  "+info.getDEPT_NAME());
		holder.patientText.setText("就诊人"+"  "+info.getPATIENT_NAME());
		
		// Status codes set the buttons. 1001 shows the cancel button, 1002 shows the label 已取消
		// (cancelled), and 1003 shows 已过期 (expired). A null, empty or other code leaves both
		// buttons as the recycled row last had them.
		if(info.getBespokeType() != null && !info.getBespokeType().equals("")){
			if(info.getBespokeType().equals("1001")){
				holder.cancelButton.setVisibility(View.VISIBLE);
				holder.endButton.setVisibility(View.GONE);
			}
			if(info.getBespokeType().equals("1002")){
				holder.cancelButton.setVisibility(View.GONE);
				holder.endButton.setVisibility(View.VISIBLE);
				holder.endButton.setText("已取消");
			}
			if(info.getBespokeType().equals("1003")){
				holder.cancelButton.setVisibility(View.GONE);
				holder.endButton.setVisibility(View.VISIBLE);
				holder.endButton.setText("已过期");
			}
		}
		// A new listener is bound on every getView, so a recycled button always cancels the
		// appointment now at this position.
		holder.cancelButton.setOnClickListener(new CancelAppointmentListener(this, info));
		return convertView;
	}
	
}
