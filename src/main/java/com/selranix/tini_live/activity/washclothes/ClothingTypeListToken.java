/*
 * Captures the generic type List<ClothingType> so that Gson's fromJson, given this object's
 * getType(), can build a typed list.
 */
package com.selranix.tini_live.activity.washclothes;

import com.google.gson.reflect.TypeToken;
import com.selranix.tini_live.entity.ClothingType;

import java.util.List;

class ClothingTypeListToken extends TypeToken<List<ClothingType>>
{
	private final LaundryPriceActivity activity;

	ClothingTypeListToken(LaundryPriceActivity activity)
	{
		this.activity = activity;
	}
}
