/*
 * Lists patient card types, one label per row, with the text taken from each PatientCardInfo's
 * type name. Rows are inflated once and their label is cached in a CardTypeHolder kept as the view
 * tag, so recycled rows only get new text.
 */
package com.selranix.tini_live.activity.communityhealth.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selranix.tini_live.R;
import com.selranix.tini_live.entity.communityhealth.PatientCardInfo;

import java.util.List;

public class PatientCardAdapter extends BaseAdapter{
	
	private List<PatientCardInfo> patientCards;
	private LayoutInflater inflater;
	private Context context;
	/**
	 * The list comes first and the context second, unlike the other adapters here. The list is
	 * kept as given, so later changes to it appear once the list's owner calls
	 * notifyDataSetChanged.
	 */
	public PatientCardAdapter(List<PatientCardInfo> patientCards,Context ctx){
		
		this.patientCards = patientCards;
		this.context = ctx;
		inflater = LayoutInflater.from(ctx);
	}

	@Override
	public int getCount() {
		// A null list makes this throw.
		return patientCards.size();
	}

	@Override
	public Object getItem(int position) {
		return patientCards.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CardTypeHolder holder ;
		if(convertView == null){
			holder = new CardTypeHolder(this);
			convertView = inflater.inflate(R.layout.listitem_card_type, null);
			holder.typeText = (TextView)convertView.findViewById(R.id.tv_card_type);
			convertView.setTag(holder);
		}else{
			holder = (CardTypeHolder)convertView.getTag();
		}
		
		PatientCardInfo info = patientCards.get(position);
		holder.typeText.setText(info.getSTypeName());
		return convertView;
	}

}
