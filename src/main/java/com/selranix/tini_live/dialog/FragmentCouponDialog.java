/*
 * AlertDialog whose body is an inflated layout holding a coupon ListView. The list is found in the
 * constructor, so callers can supply its contents through setCouponAdapter at any time after
 * construction.
 */
package com.selranix.tini_live.dialog;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.selranix.tini_live.R;

/**
 * @desc 选择优惠券对话框
 */
public class FragmentCouponDialog extends AlertDialog {
	private ListView couponList;

	public FragmentCouponDialog(Context context) {
		super(context);
		View view = LayoutInflater.from(context).inflate(
				R.layout.dialog_coupon_style, null);
		couponList = (ListView) view.findViewById(R.id.lv_coupon_content);
		setView(view);
	}

	/**
	 * 设置优惠券列表的BaseAdapter
	 * 
	 * @param adapter
	 */
	public void setCouponAdapter(BaseAdapter adapter) {
		couponList.setAdapter(adapter);
	}
}
