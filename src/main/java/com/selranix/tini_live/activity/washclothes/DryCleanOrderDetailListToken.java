/*
 * Captures List<DryCleanOrderDetail> as a full generic type, so that passing getType() to Gson's
 * fromJson yields typed order details.
 */
package com.selranix.tini_live.activity.washclothes;

import com.google.gson.reflect.TypeToken;
import com.selranix.tini_live.entity.DryCleanOrderDetail;

import java.util.List;

class DryCleanOrderDetailListToken extends TypeToken<List<DryCleanOrderDetail>>
{
	private final LaundryInformationListActivity activity;

	DryCleanOrderDetailListToken(LaundryInformationListActivity activity)
	{
		this.activity = activity;
	}
}
