/*
 * Submits the transfer once a payment password is entered. It takes the payer's TId, the
 * recipient's id, the remark and the amount from the transfer screen, encrypts the password with
 * DesCipher and sends the request with TransferCallback.
 */
package com.selranix.tini_live.activity.myself;

import android.view.View;

import com.selranix.tini_live.net.ToastUtil;
import com.selranix.tini_live.api.TiniBaseApi;
import com.selranix.tini_live.util.DesCipher;

import java.util.HashMap;

class TransferPayPasswordClickListener implements View.OnClickListener {
    final TransferSubmitClickListener parent;

    TransferPayPasswordClickListener(TransferSubmitClickListener parent) {
        this.parent = parent;
    }
    @Override
    public void onClick(View v) {
        // Only an empty password is rejected here; its length is not checked.
        if (parent.activity.messageDialog.getPassword().equals("")) {
            ToastUtil.showToast(parent.activity.context, "请输入支付密码");
        }else {
            HashMap<String,Object> dataMap = new HashMap<>();
            dataMap.put("TId", parent.activity.userInfo.getTid());
            dataMap.put("ToTId", parent.activity.targetUserInfo.getId());
            dataMap.put("Remark", parent.activity.tipEdit.getText().toString().trim());
            // The amount is the trimmed text that TransferAmountWatcher has already limited to two
            // decimals.
            dataMap.put("OperateMoney", parent.activity.moneyEdit.getText().toString().trim());
            dataMap.put("PayPwd", DesCipher.encryptDes(parent.activity.messageDialog.getPassword(), DesCipher.KEY));
            TiniBaseApi.tBaoTransfers(dataMap, new TransferCallback(this));
        }
    }
}
