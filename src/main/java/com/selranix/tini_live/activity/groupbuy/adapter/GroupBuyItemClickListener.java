/*
 * Handles taps on a group-buy card. An empty timer text shows a toast, "拼团活动已结束". Otherwise it
 * opens GroupBuyDetailActivity with the item's fields and an "IsBuy" flag that says whether buying
 * is allowed.
 */
package com.selranix.tini_live.activity.groupbuy.adapter;

import android.content.Intent;
import android.view.View;

import com.selranix.tini_live.activity.groupbuy.GroupBuyDetailActivity;
import com.selranix.tini_live.entity.groupbuy.GroupBuyInfo;
import com.selranix.tini_live.net.ToastUtil;

import java.math.BigDecimal;

class GroupBuyItemClickListener implements View.OnClickListener {
    final GroupBuyAdapter adapter;
    final GroupBuyViewHolder holder;
    final GroupBuyInfo info;

    GroupBuyItemClickListener(GroupBuyAdapter adapter, GroupBuyViewHolder holder, GroupBuyInfo complex) {
        this.adapter = adapter;
        this.holder = holder;
        this.info = complex;
    }

    @Override
    public void onClick(View view) {

        // The card's timer text being empty is taken to mean the event is over, so no detail
        // screen opens.
        if (holder.timerText.getText().toString().equals("")) {
            ToastUtil.showToast(adapter.context, "拼团活动已结束");
        } else {
            final Intent intent = new Intent(adapter.context, GroupBuyDetailActivity.class);
            intent.putExtra("Url", info.getUrl());

            intent.putExtra("CAGPId", info.getCAGPId());
            intent.putExtra("C_AGroupType", info.getC_AGroupType());
            intent.putExtra("CAName", info.getCAName());
            intent.putExtra("ShareUrl", info.getShareUrl());
            // The whole item is passed as well as its separate fields.
            intent.putExtra("GroupBuyInfo", info);

            // Buying is refused in any of these cases: IfSuccess is "true", the item has not
            // begun, P_AlreadyPay has reached P_AcountPay, or P_Already has reached P_ACount. For
            // example, P_Already "5" with P_ACount "5" gives false. Counts are truncated with
            // BigDecimal.intValue.
            if (info.getIfSuccess().equalsIgnoreCase("true")) {
                intent.putExtra("IsBuy", false);
            } else if (info.getGrouponIsBegin().equalsIgnoreCase("false")) {
                intent.putExtra("IsBuy", false);
            } else if (new BigDecimal(info.getP_AlreadyPay()).intValue() >= new BigDecimal(
                    info.getP_AcountPay()).intValue()) {
                intent.putExtra("IsBuy", false);
            } else if (new BigDecimal(info.getP_Already()).intValue() >= new BigDecimal(
                    info.getP_ACount()).intValue()) {
                intent.putExtra("IsBuy", false);
            } else {
                intent.putExtra("IsBuy", true);
            }

            adapter.context.startActivity(intent);
        }

    }

}
