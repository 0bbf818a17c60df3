/*
 * Keeps the refund screen's returnType in step with the radio group. The first option sets "1001"
 * and the second sets "1002"; any other checked id leaves it unchanged.
 */
package com.selranix.tini_live.activity.order.buything;

import android.widget.RadioGroup;

import com.selranix.tini_live.R;

class RefundTypeChangeListener implements RadioGroup.OnCheckedChangeListener {

    final RequestRefundActivity activity;

    RefundTypeChangeListener(RequestRefundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int position) {
        switch (position) {
            case R.id.rb_refund_type_01:
                // 设置退款类型
                activity.returnType = "1001";
                break;
            case R.id.rb_refund_type_02:
                // 设置退货类型
                activity.returnType = "1002";
                break;
        }
    }
}
