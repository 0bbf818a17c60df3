/*
 * Submits the basket when it has entries. It sends the user id, the order entries and the selected
 * coupon's id to WashClothingApi, and the reply goes to SubmitOrderCallback. An empty or null
 * basket only shows a toast.
 */
package com.selranix.tini_live.activity.newwashclothes;

import android.view.View;
import android.view.View.OnClickListener;

import com.selranix.tini_live.api.WashClothingApi;
import com.selranix.tini_live.net.ToastUtil;

import java.util.HashMap;

class SubmitWashOrderListener implements OnClickListener{

	final LaundryWaitListAct activity;
	
	SubmitWashOrderListener(LaundryWaitListAct activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		if (activity.orders != null && activity.orders.size() > 0) {
			// A raw HashMap, because its values mix an id, a list of entries and a string.
			HashMap params = new HashMap();
			params.put("intCid", activity.user.getId());
			params.put("OrderDetail", activity.orders);
			if (activity.selectedCoupon != null) {
				params.put("CCRId", activity.selectedCoupon.getCCR_Id());
			} else {
				// An empty CCRId is sent when no coupon is selected, so the key is always present.
				params.put("CCRId", "");
			}
			WashClothingApi.builderWashClothingOrderList(params,
					new SubmitOrderCallback(this));
		} else {
			ToastUtil.showToast(activity.context, "您的衣篓中没有待洗衣物哦！");
		}

	}
    
}
