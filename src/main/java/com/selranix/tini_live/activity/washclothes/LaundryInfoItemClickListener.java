/*
 * When a laundry record row is tapped, it opens LaundryInformationProcessActivity with two extras
 * taken from the tapped view's tags: the tag_first object as "UserOpreats" and the tag_second
 * string as "ClothesName".
 */
package com.selranix.tini_live.activity.washclothes;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.selranix.tini_live.R;

import java.io.Serializable;

class LaundryInfoItemClickListener implements AdapterView.OnItemClickListener
{
	private final LaundryInformationListActivity activity;

	LaundryInfoItemClickListener(LaundryInformationListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		Intent intent = new Intent();
		intent.setClass(activity.context, LaundryInformationProcessActivity.class);
		Bundle bundle = new Bundle();
		// The row adapter must set both tags. A tag_first value that is not Serializable, or a
		// tag_second value that is not a String, throws ClassCastException.
		bundle.putSerializable("UserOpreats", (Serializable) view.getTag(R.id.tag_first));
		bundle.putString("ClothesName", (String) view.getTag(R.id.tag_second));
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}
}
