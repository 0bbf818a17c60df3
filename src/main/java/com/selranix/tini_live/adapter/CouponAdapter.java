/*
 * Lists coupons in a dialog, each row showing name, validity range and a value whose layout
 * depends on the coupon type. Rows are recycled through CouponViewHolder, and the type check
 * decides which of two text views holds the large number and which holds the small unit mark.
 */
package com.selranix.tini_live.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selranix.tini_live.R;
import com.selranix.tini_live.entity.CouponInfo;

import java.util.List;

public class CouponAdapter extends BaseAdapter {
	private List<CouponInfo> coupons;
	private LayoutInflater inflater;

	public CouponAdapter(Context context, List<CouponInfo> coupons) {
		this.coupons = coupons;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return coupons.size();
	}

	@Override
	public Object getItem(int position) {
		return coupons.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CouponViewHolder holder = null;
		// New rows inflate the layout and cache four views; recycled rows take the holder from
		// their tag.
		if (convertView == null) {
			holder = new CouponViewHolder(this);
			convertView = inflater.inflate(R.layout.listitem_dialog_coupon, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_coupon_name);
			holder.timeView = (TextView) convertView.findViewById(R.id.tv_coupon_time);
			holder.symbolView = (TextView) convertView.findViewById(R.id.tv_coupon_symbol);
			holder.priceView = (TextView) convertView.findViewById(R.id.tv_coupon_price);
			convertView.setTag(holder);
		} else {
			holder = (CouponViewHolder) convertView.getTag();
		}
		CouponInfo coupon = coupons.get(position);

		// 类型 1002 显示折扣，其他显示金额
		if (coupon.getC_RollType().equals("1002")) {
			// Discount layout: the large symbol view shows AExpand1 and the small price view shows
			// the discount mark, lowered by 20 px of top padding.
			holder.symbolView.setTextSize(40f);
			holder.symbolView.setPadding(0, 0, 0, 0);
			holder.symbolView.setText(coupon.getAExpand1());

			holder.priceView.setTextSize(20f);
			holder.priceView.setText("折");
			holder.priceView.setPadding(0, 20, 0, 0);
		} else {
			// Amount layout swaps the roles. Every size and padding is set in both branches
			// because a recycled row may still carry the other layout's values.
			holder.symbolView.setTextSize(20f);
			holder.symbolView.setText("￥");
			holder.symbolView.setPadding(0, 20, 0, 0);

			holder.priceView.setTextSize(40f);
			holder.priceView.setText(coupon.getAExpand1());
			holder.priceView.setPadding(0, 0, 0, 0);
		}

		holder.nameView.setText(coupon.getCRName());
		holder.timeView.setText(coupon.getDateStart() + "-" + coupon.getDateEnd());
		return convertView;
	}

}
