/*
 * Keeps the child views of one breakfast order row, together with the adapter that owns it, so the
 * row can be filled without looking each view up again.
 */
package com.selranix.tini_live.activity.order.breakfast;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 订单列表项的视图缓存
 */
class BreakfastViewHolder {
    /**
     * Set only by the constructor. The view fields below are left null by it and are assigned
     * after construction.
     */
    final BreakfastOrderAdapter adapter;
    TextView tvCode;
    TextView tvTime;
    TextView tvState;
    TextView tvCount;
    TextView tvPrice;
    Button btnCancel;
    Button btnPay;
    Button btnDetail;

    CheckBox checkBox;

    LinearLayout layoutTop;
    LinearLayout layoutBottom;

    BreakfastViewHolder(final BreakfastOrderAdapter adapter) {
        this.adapter = adapter;
    }
}
