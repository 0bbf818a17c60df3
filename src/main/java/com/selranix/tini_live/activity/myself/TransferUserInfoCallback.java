/*
 * Handles the recipient lookup. A progress dialog shows from onStart to onFinish. On success it
 * opens TransferTBaoAccountActivity with the found account as the "UserInfo" extra; on failure it
 * toasts the error.
 */
package com.selranix.tini_live.activity.myself;

import android.content.Intent;

import com.selranix.tini_live.net.EntityCallback;
import com.selranix.tini_live.net.ToastUtil;
import com.selranix.tini_live.entity.TransferTBaoUserInfo;
import com.selranix.tini_live.entity.WebServiceResultEntity;

class TransferUserInfoCallback extends EntityCallback<TransferTBaoUserInfo> {
    final TBaoTransferToTBaoConfirmListener parent;

    TransferUserInfoCallback(TBaoTransferToTBaoConfirmListener parent) {
        this.parent = parent;
    }

    @Override
    public void onStart() {
        super.onStart();
        parent.activity.showProgressDialog("获取账户信息....");
    }

    @Override
    public void onSuccess(WebServiceResultEntity entity) {
        TransferTBaoUserInfo userInfo = (TransferTBaoUserInfo) entity.getResult();
        Intent intent = new Intent(parent.activity, TransferTBaoAccountActivity.class);
        // Passing the object as an extra requires TransferTBaoUserInfo to be Serializable or
        // Parcelable.
        intent.putExtra("UserInfo", userInfo);
        // The lookup screen is not finished, so back from the transfer screen returns to it.
        parent.activity.startActivity(intent);

    }

    @Override
    public void onFailure(String error) {
        super.onFailure(error);
        ToastUtil.showToast(parent.activity.context, error);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        parent.activity.dismissProgressDialog();
    }
}
