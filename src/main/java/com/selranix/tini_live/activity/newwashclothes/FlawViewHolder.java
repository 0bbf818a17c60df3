/*
 * Caches a flaw row's button and name view on the row's tag, so getView skips repeated lookups.
 */
package com.selranix.tini_live.activity.newwashclothes;

import android.widget.Button;
import android.widget.TextView;

public class FlawViewHolder{
	final ClothesFlawsAdapter adapter;
	
	public FlawViewHolder(ClothesFlawsAdapter adapter){
		this.adapter = adapter;
	}
	
	Button button;
	TextView nameView;

}
