/*
 * Holds the views of one coupon row. They are looked up once from the inflated item layout so
 * CouponRecyclerAdapter.bindHolder can reuse them each time RecyclerView recycles the row.
 * bindHolder writes these public fields, including the tinted backgrounds of the two header images
 * and the mask that covers a row.
 */
package com.selranix.tini_live.activity.coupon;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selranix.tini_live.R;

public class CouponRecyclerAdapter$ItemViewHolder extends RecyclerView.ViewHolder {
	public ImageView rippleHeader;
	public ImageView headImage;
	public TextView ratioText;
	public TextView titleText;
	public TextView rangeText;
	public TextView symbolText;
	public TextView priceText;
	public TextView typeText;
	public TextView typeTextSecondary;
	public TextView timeText;
	public TextView conditionText;
	/**
	 * bindHolder makes this visible when the coupon's IsHanble flag reads true.
	 */
	public RelativeLayout maskLayout;

	/**
	 * Kept so the adapter can attach the row's click listener to it.
	 */
	public final View itemView;
	final CouponRecyclerAdapter adapter;

	/**
	 * Takes the owning adapter and the row view inflated by createHolder. Each lookup expects
	 * listitem_coupons_all to contain the matching id.
	 */
	public CouponRecyclerAdapter$ItemViewHolder(CouponRecyclerAdapter paramCouponRecyclerAdapter, View paramView) {
		super(paramView);
		this.adapter = paramCouponRecyclerAdapter;
		this.itemView = paramView;
		this.rippleHeader = ((ImageView) this.itemView.findViewById(R.id.iv_ripple_header));
		this.headImage = ((ImageView) this.itemView.findViewById(R.id.iv_tn_head));
		this.rippleHeader = ((ImageView) this.itemView.findViewById(R.id.iv_ripple_header));
		this.rippleHeader = ((ImageView) this.itemView.findViewById(R.id.iv_ripple_header));
		this.ratioText = ((TextView) this.itemView.findViewById(R.id.tv_coupon_ratio));
		this.titleText = ((TextView) this.itemView.findViewById(R.id.tv_coupon_title));
		this.rangeText = ((TextView) this.itemView.findViewById(R.id.tv_coupon_range));
		this.symbolText = ((TextView) this.itemView.findViewById(R.id.tv_symbol));
		this.priceText = ((TextView) this.itemView.findViewById(R.id.tv_coupon_price));
		this.typeText = ((TextView) this.itemView.findViewById(R.id.tv_coupon_type));
		this.typeTextSecondary = ((TextView) this.itemView.findViewById(R.id.tv_coupon_type01));
		this.timeText = ((TextView) this.itemView.findViewById(R.id.tv_coupon_time));
		this.conditionText = ((TextView) this.itemView.findViewById(R.id.tv_coupon_condition));
		this.maskLayout = (RelativeLayout) this.itemView.findViewById(R.id.layout_mask);
	}
}
