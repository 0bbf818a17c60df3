/*
 * Receives the bound-card list and installs a new BankAdapter on the activity's list, or shows a
 * no-card toast.
 */
package com.selranix.tini_live.activity.myself;

import com.selranix.tini_live.adapter.BankAdapter;
import com.selranix.tini_live.net.ToastUtil;
import com.selranix.tini_live.controller.ResultCallback;
import com.selranix.tini_live.entity.YiBaoBankInfo;

import java.util.List;

class BindBankListCallback implements ResultCallback {
    final BindBankActivity activity;

    BindBankListCallback(BindBankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object obj) {
        // The cast is unchecked, so obj must be a List of YiBaoBankInfo or null.
        List<YiBaoBankInfo> banks = (List<YiBaoBankInfo>) obj;
        if (banks != null && banks.size() > 0) {
            // 显示绑定列表
            activity.bankAdapter = new BankAdapter(activity.context, banks);
            activity.bankList.setAdapter(activity.bankAdapter);
        } else {
            // A null or empty list leaves any earlier adapter in place.
            ToastUtil.showToast(activity.context, "您暂无绑定银行卡");
        }
        // Runs on both branches, so the progress dialog closes whether or not cards came back.
        activity.dismissProgressDialog();
    }
}
