/*
 * Adds the shown activity to the basket when its garment count is above zero. It builds an order
 * entry from the activity info, the count and the defect text, and appends it to the activity's
 * clothesOrders list. It then writes the whole list as JSON under "clothesOrderList" and closes
 * the screen. A count of zero or less only shows a toast.
 */
package com.selranix.tini_live.activity.newwashclothes;

import android.view.View;
import android.view.View.OnClickListener;

import com.google.gson.Gson;
import com.selranix.tini_live.entity.washclothes.ClothesOrderInfo;
import com.selranix.tini_live.net.ToastUtil;

class AddToBasketClickListener implements OnClickListener{

	final AddLaundryContentAct activity;
	
	AddToBasketClickListener(AddLaundryContentAct activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// 添加到衣篓
		int count = Integer.parseInt(activity.allClothesNumTv.getText().toString()
				.trim());

		if (count > 0) {
			// 衣服件数大于0
			ClothesOrderInfo order = new ClothesOrderInfo();
			order.setIntActId(activity.activityInfo.getActId());
			order.setStrActName(activity.activityInfo.getActName());
			// The count is stored as a string, which BasketAdapter later parses back with
			// Double.valueOf.
			order.setIntCount(String.valueOf(count));
			order.setPrice(activity.activityInfo.getPrices());
			// 衣服不足
			order.setStrDefectNames(activity.xiciDesEt.getText().toString()
					.trim());
			activity.clothesOrders.add(order);
			Gson gson = new Gson();
			// Each add re-serializes the full list and replaces the stored value, so earlier
			// entries survive only because clothesOrders still holds them.
			activity.settings2.putString("clothesOrderList", gson.toJson(activity.clothesOrders));

			ToastUtil.showToast(activity.context,
					"");
			activity.finish();
		} else {
			ToastUtil.showToast(activity.context, "");
		}
	}
	
}
