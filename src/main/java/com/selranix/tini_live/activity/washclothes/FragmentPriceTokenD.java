/*
 * Gives Gson the complete type List<LaundryPriceInfo> through getType(), so fromJson returns typed
 * price entries.
 */
package com.selranix.tini_live.activity.washclothes;

import com.google.gson.reflect.TypeToken;
import com.selranix.tini_live.entity.LaundryPriceInfo;

import java.util.List;

class FragmentPriceTokenD extends TypeToken<List<LaundryPriceInfo>>
{
	private final LaundryPriceFragment fragment;

	FragmentPriceTokenD(LaundryPriceFragment fragment)
	{
		this.fragment = fragment;
	}
}
