/*
 * Network callback for the request sent by PayPasswordDialog.requestPay. On success it casts the
 * result to a coupon list. Only when that list is non-null and non-empty does it wrap the list in
 * a CouponAdapter and ask the dialog's activity to show the coupon dialog; otherwise nothing
 * happens.
 */
package com.selranix.tini_live.dialog;

import com.selranix.tini_live.adapter.CouponAdapter;
import com.selranix.tini_live.entity.CouponInfo;
import com.selranix.tini_live.entity.WebServiceResultEntity;
import com.selranix.tini_live.net.EntityCallback;

import java.util.List;

	class CouponListCallback extends EntityCallback<List<CouponInfo>>{
	final PayPasswordDialog payDialog;
	
	CouponListCallback(PayPasswordDialog payDialog){
		this.payDialog=payDialog;
	}

	@Override
	public void onSuccess(WebServiceResultEntity result) {
		List<CouponInfo> couponInfoList = (List<CouponInfo>) result.getResult();
	    if((couponInfoList!=null)&&(couponInfoList.size()>0)){
	    	CouponAdapter couponAdapter = new CouponAdapter(
	    			payDialog.activity, couponInfoList);
	    	payDialog.activity.showCouponDialog(couponAdapter);
        }
	}
	
}
