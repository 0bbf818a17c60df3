/*
 * Handles the group-buy list response for GroupBuyHomeActivity by writing straight into its
 * fields. A non-empty list becomes a new adapter and hides the empty view. An empty or missing
 * list, or a failure, shows the empty view. onFinish hides the progress bar.
 */
package com.selranix.tini_live.activity.groupbuy;

import android.view.View;

import com.selranix.tini_live.activity.groupbuy.adapter.GroupBuyAdapter;
import com.selranix.tini_live.entity.WebServiceResultEntity;
import com.selranix.tini_live.entity.groupbuy.GroupBuyInfo;
import com.selranix.tini_live.net.EntityCallback;
import com.selranix.tini_live.net.ToastUtil;

import java.util.List;

class GroupBuyListCallback extends EntityCallback<List<GroupBuyInfo>> {
    final GroupBuyHomeActivity activity;

    GroupBuyListCallback(GroupBuyHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(WebServiceResultEntity result) {
        List<GroupBuyInfo> groupBuys = (List<GroupBuyInfo>) result.getResult();
        // Null and an empty list are treated alike: the empty view is shown and no adapter is set.
        if (groupBuys != null && groupBuys.size() > 0) {
            // Each successful non-empty response replaces any earlier adapter with a fresh one.
            activity.adapter = new GroupBuyAdapter(activity.context, groupBuys);
            activity.groupBuyList.setAdapter(activity.adapter);
            activity.noDataView.setVisibility(View.GONE);
        } else {
            activity.noDataView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure(String message) {
        ToastUtil.showToast(activity.context, message);
        activity.noDataView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFinish() {
        activity.progressBar.setVisibility(View.GONE);
    }
}
