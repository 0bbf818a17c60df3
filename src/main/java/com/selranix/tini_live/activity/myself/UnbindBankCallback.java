/*
 * Handles the unbind result. It closes the progress dialog, toasts success or failure, and on
 * success removes the card from the list by its bind id.
 */
package com.selranix.tini_live.activity.myself;

import com.selranix.tini_live.net.ToastUtil;
import com.selranix.tini_live.controller.ResultCallback;
import com.selranix.tini_live.entity.YiBaoBankInfo;

class UnbindBankCallback implements ResultCallback {
    final UnbindBankConfirmListener parent;
    final YiBaoBankInfo info;

    UnbindBankCallback(UnbindBankConfirmListener parent,YiBaoBankInfo info) {
        this.parent = parent;
        this.info = info;
    }

    @Override
    public void onResult(Object obj) {
        parent.parent.activity.dismissProgressDialog();
        // Unboxing needs obj to be a non-null Boolean.
        Boolean result = (Boolean) obj;
        if (result) {
            ToastUtil.showToast(parent.parent.activity.context, "解除绑定成功");
            // The adapter is null when no list was shown, since BindBankListCallback creates it
            // only for a non-empty list.
            if (parent.parent.activity.bankAdapter != null) {
                parent.parent.activity.bankAdapter.removeBank(info.getBindId());
            }
        } else {
            ToastUtil.showToast(parent.parent.activity.context, "解除绑定失败");
        }
    }
}
