/*
 * Binds a list of CouponInfo to coupon rows. createHolder inflates a row. bindHolder picks colour
 * and symbol by roll type, greys the row when the adapter is flagged expired, and fills the range,
 * mask, change and ratio views from the coupon's flags. It attaches a CouponClickListener only
 * when a CouponSelectListener was given. The three-argument constructor leaves rows unclickable
 * for plain viewing, while the four-argument one lets a screen receive the tapped coupon.
 */
package com.selranix.tini_live.activity.coupon;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selranix.tini_live.R;
import com.selranix.tini_live.entity.CouponInfo;

import java.math.BigDecimal;
import java.util.List;

public class CouponRecyclerAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<CouponInfo> coupons;
    private boolean expired;
    /**
     * Package-visible so CouponClickListener can call it. It is null when the three-argument
     * constructor is used.
     */
    CouponSelectListener listener;


    public CouponRecyclerAdapter(Context context, List<CouponInfo> coupons, boolean expired) {
        this.coupons = coupons;
        this.context = context;
        this.expired = expired;
    }

    public CouponRecyclerAdapter(Context context, List<CouponInfo> coupons, boolean expired, CouponSelectListener listener) {
        this.coupons = coupons;
        this.context = context;
        this.expired = expired;
        this.listener = listener;
    }

    /**
     * Wraps the drawable with DrawableCompat and sets the tint list on the wrapper. The wrapper is
     * returned so callers set it as the new background.
     */
    public static Drawable tintDrawable(Drawable drawable, ColorStateList colors) {
        final Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTintList(wrappedDrawable, colors);
        return wrappedDrawable;
    }

    /**
     * Tints both header backgrounds and colours the symbol, title and price text with one colour.
     * It is called first for the roll type and again with grey for expired lists.
     */
    private void applyColor(CouponRecyclerAdapter$ItemViewHolder viewHolder, int color){
        viewHolder.rippleHeader.setBackgroundDrawable(tintDrawable(viewHolder.rippleHeader.getBackground(), ColorStateList.valueOf(color)));
        viewHolder.headImage.setBackgroundDrawable(tintDrawable(viewHolder.headImage.getBackground(), ColorStateList.valueOf(color)));
        viewHolder.symbolText.setTextColor(color);
        viewHolder.titleText.setTextColor(color);
        viewHolder.priceText.setTextColor(color);
    }

    public CouponRecyclerAdapter$ItemViewHolder createHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the parent supplies the layout params while RecyclerView
        // attaches the view itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listitem_coupons_all, parent, false);
        return new CouponRecyclerAdapter$ItemViewHolder(this, v);
    }

    public void bindHolder(CouponRecyclerAdapter$ItemViewHolder viewHolder, int position) {
        CouponInfo coupon = coupons.get(position);
        // The roll-type string must parse as an int, or NumberFormatException is thrown. Each case
        // resets conditionText because recycled rows keep the previous coupon's text.
        switch (Integer.parseInt(coupon.getC_RollType())) {
            case 1001:
                applyColor(viewHolder, Color.parseColor("#E7368E"));
                viewHolder.symbolText.setText("￥");
                viewHolder.conditionText.setText("");
                break;
            case 1002:
                applyColor(viewHolder, Color.parseColor("#8696DC"));
                viewHolder.symbolText.setText("折");
                viewHolder.conditionText.setText("");
                break;
            case 1003:
                applyColor(viewHolder, Color.parseColor("#F5C330"));
                viewHolder.symbolText.setText("￥");
                // For example, AExpand2 "100" yields "满100元可用".
                viewHolder.conditionText.setText("满" + coupon.getAExpand2() + "元可用");
                break;
        }

        // Runs after the switch so grey overrides the roll-type colour. For example, a 1003 coupon
        // in an expired list ends up grey but keeps its condition text.
        if (expired) {
            applyColor(viewHolder, Color.parseColor("#B5B5B5"));
            viewHolder.typeTextSecondary.setTextColor(Color.parseColor("#B5B5B5"));
            viewHolder.typeText.setTextColor(Color.parseColor("#B5B5B5"));
            viewHolder.conditionText.setTextColor(Color.parseColor("#B5B5B5"));
            viewHolder.rangeText.setTextColor(Color.parseColor("#B5B5B5"));
        } else {
            viewHolder.typeTextSecondary.setTextColor(Color.parseColor("#666666"));
            viewHolder.typeText.setTextColor(Color.parseColor("#666666"));
            viewHolder.conditionText.setTextColor(Color.parseColor("#666666"));
            viewHolder.rangeText.setTextColor(Color.parseColor("#666666"));
        }

//        ServiceType  1000=全平台可用

        if (!coupon.getServiceType().equals("1000")) {
            viewHolder.rangeText.setText("限:" + coupon.getServiceValue());
        }
        else {
            viewHolder.rangeText.setText("全平台可用");
        }

        // Both branches set visibility, so a recycled row never keeps the mask from an earlier
        // coupon.
        if (coupon.getIsHanble().equalsIgnoreCase("true")) {
            viewHolder.maskLayout.setVisibility(View.VISIBLE);
        }
        else {
            viewHolder.maskLayout.setVisibility(View.GONE);
        }

        // Only the string "false" (in any case) hides these views. Any other value shows the
        // change label, and the ratio too if Radio is positive. Radio must be numeric for
        // BigDecimal.
        if (coupon.getIsLoss().equalsIgnoreCase("false")) {
            viewHolder.typeTextSecondary.setVisibility(View.GONE);
            viewHolder.ratioText.setVisibility(View.GONE);
        }
        else {
            viewHolder.typeTextSecondary.setVisibility(View.VISIBLE);
            viewHolder.typeTextSecondary.setText("可找零");
            BigDecimal radio = new BigDecimal(coupon.getRadio());
            if (radio.floatValue() > 0) {
                // For example, Radio "30" shows "可抵扣订单30%", while Radio "0" hides this line.
                viewHolder.ratioText.setText("可抵扣订单" + coupon.getRadio() + "%");
                viewHolder.ratioText.setVisibility(View.VISIBLE);
            }
            else {
                viewHolder.ratioText.setVisibility(View.GONE);
            }

        }

        viewHolder.titleText.setText(coupon.getCRName());
        viewHolder.priceText.setText(coupon.getAExpand1());
        viewHolder.typeText.setText(coupon.getC_RollValue());
        viewHolder.timeText.setText("有效期:" + coupon.getDateStart() + "-" + coupon.getDateEnd());

        // Set again on every bind because the holder may now show a different coupon.
        if (listener != null) {
            viewHolder.itemView.setOnClickListener(new CouponClickListener(this, coupon));
        }
    }

    @Override
    public int getItemCount() {
        return coupons.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((CouponRecyclerAdapter$ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
