/*
 * Lists clothing flaws as toggle buttons with names and remembers which positions are selected.
 * selectedStates and selectedNames, both keyed by list position, are shared with
 * FlawClickListener, which flips them on tap and hands the name map to the FlawSelectListener.
 * getView restores each button's selected look from selectedStates, so a recycled row does not
 * keep another row's state.
 */
package com.selranix.tini_live.activity.newwashclothes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.selranix.tini_live.R;
import com.selranix.tini_live.entity.washclothes.ClothesFlawsInfo;

import java.util.HashMap;
import java.util.List;

public class ClothesFlawsAdapter extends BaseAdapter {
	
	/**
	 * A missing key means the row was never tapped and is shown as unselected.
	 */
	HashMap<Integer,Boolean> selectedStates;
	/**
	 * Holds names only for positions that are currently selected; the whole map is reported after
	 * each toggle.
	 */
	HashMap<Integer,String> selectedNames;
	private List<ClothesFlawsInfo> flawsList;
	private LayoutInflater inflater;
	
	FlawSelectListener listener;
	
	public ClothesFlawsAdapter(Context context, List<ClothesFlawsInfo> flawsList,
			FlawSelectListener listener){
		this.flawsList = flawsList;
		inflater = LayoutInflater.from(context);
		this.listener = listener;
		selectedStates = new HashMap<Integer,Boolean>();
		selectedNames = new HashMap<Integer,String>();
	}
	
	@Override
	public int getCount() {
		return flawsList.size();
	}

	@Override
	public Object getItem(int position) {
		return flawsList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FlawViewHolder holder;
		if(convertView==null){
			holder = new FlawViewHolder(this);
			convertView = inflater.inflate(R.layout.listitem_laundry_flaws, null);
			holder.button = (Button)convertView.findViewById(R.id.laundry_flaws_btn);
			holder.nameView = (TextView)convertView.findViewById(R.id.laundry_flaws_name);
			convertView.setTag(holder);
		} else {
			holder = (FlawViewHolder)convertView.getTag();
		}
		
		// The position tag lets FlawClickListener check that the button still belongs to the row
		// it was bound for.
		holder.button.setTag(position);
		//绑定布局
		ClothesFlawsInfo flawInfo = flawsList.get(position);
		holder.nameView.setText(flawInfo.getDName());
		// A null entry can't be unboxed into setSelected, so it is handled on its own.
		if(selectedStates.get(position)==null){
			holder.button.setSelected(false);
		} else {
			holder.button.setSelected(selectedStates.get(position));
		}
		// A new listener is attached on every bind, so a recycled button carries this row's
		// position and item.
		holder.button.setOnClickListener(new FlawClickListener(this,position,flawInfo));
		
		return convertView;
	}
}
