/*
 * Captures List<GDPoint> for Gson; NearStoreActivity.onResult passes getType() to fromJson to
 * parse the server's store list.
 */
package com.selranix.tini_live.activity.washclothes;

import com.google.gson.reflect.TypeToken;
import com.selranix.tini_live.entity.GDPoint;

import java.util.List;

class GDPointListToken extends TypeToken<List<GDPoint>>
{
	private final NearStoreActivity activity;

	GDPointListToken(NearStoreActivity activity)
	{
		this.activity = activity;
	}
}
