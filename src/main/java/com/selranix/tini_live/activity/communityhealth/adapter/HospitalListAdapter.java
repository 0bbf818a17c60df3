/*
 * Binds a list of AvailableHospitalListInfo to rows showing each hospital's name and address.
 * getView inflates a row once and caches its views in a HospitalViewHolder stored as the row's
 * tag. Later calls reuse that holder, so only the text is reset for each position. The list is
 * kept as given rather than copied.
 */
package com.selranix.tini_live.activity.communityhealth.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selranix.tini_live.R;
import com.selranix.tini_live.entity.communityhealth.AvailableHospitalListInfo;
import com.selranix.tini_live.views.CircleImageView;

import java.util.List;

public class HospitalListAdapter extends BaseAdapter {
	
	private List<AvailableHospitalListInfo> hospitals;
	private LayoutInflater inflater;
	private Context context;
	
	public HospitalListAdapter(Context ctx, List<AvailableHospitalListInfo> hospitals){
		context = ctx;
		this.hospitals = hospitals;
		inflater = LayoutInflater.from(ctx);
	}

	@Override
	public int getCount() {
		// The list must not be null, or getCount throws.
		return hospitals.size();
	}

	@Override
	public Object getItem(int position) {
		return hospitals.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HospitalViewHolder holder ;
		if(convertView == null){
			holder = new HospitalViewHolder(this);
			convertView = inflater.inflate(R.layout.listitem_health_hospitals, null);
			holder.logoView = (CircleImageView)convertView.findViewById(R.id.img_hospital);
			holder.nameText = (TextView)convertView.findViewById(R.id.tv_hospital_name);
			holder.addressText = (TextView)convertView.findViewById(R.id.tv_hospital_address);
			convertView.setTag(holder);
		}else{
			holder = (HospitalViewHolder)convertView.getTag();
		}
		
		AvailableHospitalListInfo hospital = hospitals.get(position);
		holder.nameText.setText(hospital.getHosName());
		// The address joins the city, town and street names with no separator, so parts "A", "B"
		// and "C" give "ABC"; a null part appears as "null" through string concatenation.
		holder.addressText.setText(hospital.getCityName()+hospital.getTownName()+hospital.getJieDaoName());
		return convertView;
	}
	
	
}
