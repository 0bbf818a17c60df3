/*
 * Validates the recipient's phone number and looks up that account. TransferUserInfoCallback then
 * opens the transfer screen with the result.
 */
package com.selranix.tini_live.activity.myself;

import android.view.View;

import com.selranix.tini_live.net.ToastUtil;
import com.selranix.tini_live.api.TiniBaseApi;
import com.selranix.tini_live.util.PhoneUtil;

import java.util.HashMap;

class TBaoTransferToTBaoConfirmListener implements View.OnClickListener {
    final TBaoTransferToTBaoActivity activity;

    TBaoTransferToTBaoConfirmListener(TBaoTransferToTBaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Fewer than 11 trimmed characters fails first. Longer input still has to pass
        // PhoneUtil.isPhoneNumber.
        if (activity.accountEdit.getText().toString().trim().length() < 11) {
            ToastUtil.showToast(activity.context, "手机号位数不正确");
        } else if (!PhoneUtil.isPhoneNumber(activity.accountEdit.getText().toString().trim())) {
            ToastUtil.showToast(activity.context, "手机号码格式错误");
        } else {
            HashMap<String, Object> data2Map = new HashMap<>();
            data2Map.put("Mobile",  activity.accountEdit.getText().toString().trim());
            // Only the mobile number is sent. This listener is handed to the callback so it can
            // reach the activity for dialogs and navigation.
            TiniBaseApi.getTBaoInfo(data2Map, new TransferUserInfoCallback(this));
        }

    }
}
