/*
 * Toggles one flaw's selection on tap, updating the button, the adapter's state and name maps,
 * then reports the whole name map to the adapter's listener.
 */
package com.selranix.tini_live.activity.newwashclothes;

import android.util.Log;
import android.view.View;

import com.selranix.tini_live.entity.washclothes.ClothesFlawsInfo;

class FlawClickListener implements View.OnClickListener{
	
	final ClothesFlawsAdapter adapter;
	final int position;
	final ClothesFlawsInfo flawInfo;
	
	FlawClickListener(ClothesFlawsAdapter adapter, int position,
			ClothesFlawsInfo flawInfo){
		this.adapter = adapter;
		this.position = position;
		this.flawInfo = flawInfo;
	}
	
	@Override
	public void onClick(View v) {
		Log.i("LaundryClothesFlawsAdp", "tag"+v.getTag());
		Log.i("LaundryClothesFlawsAdp", "position"+position);
		// Acts only when the button's tag, set by getView, still equals this listener's position;
		// the tag is unboxed, so a null tag throws.
		if((Integer)v.getTag()==position){
			if(adapter.selectedStates.get(position)!=null){
				if(adapter.selectedStates.get(position)){
					v.setSelected(false);
					adapter.selectedStates.put(position, false);
					adapter.selectedNames.remove(position);
				} else {
					v.setSelected(true);
					adapter.selectedStates.put(position, true);
					adapter.selectedNames.put(position, flawInfo.getDName());
				}
			} else {
				v.setSelected(true);
				adapter.selectedStates.put(position, true);
				adapter.selectedNames.put(position, flawInfo.getDName());
			}
			
			
			adapter.listener.onSelectionChanged(adapter.selectedNames);
		}
	}

}
