/*
 * Confirms the password dialog. An empty password only raises a prompt. Otherwise the password is
 * DES-encrypted with DesCipher.KEY and sent through the activity's pay with type "1006".
 */
package com.selranix.tini_live.activity.buythings;

import android.view.View;

import com.selranix.tini_live.net.ToastUtil;
import com.selranix.tini_live.util.DesCipher;

class PasswordConfirmClickListener implements View.OnClickListener {

    final PayClickListener parent;

    PasswordConfirmClickListener(PayClickListener payListener) {
        parent = payListener;
    }

    @Override
    public void onClick(View v) {
        // Only the exact empty string is rejected, so a password of spaces is encrypted and sent
        // as typed.
        if (parent.activity.messageDialog.getPassword().equals("")) {
            ToastUtil.showToast(parent.activity.context, "请输入支付密码");
        } else {
            parent.activity.pay(DesCipher.encryptDes(parent.activity.messageDialog.getPassword(), DesCipher.KEY),
                    "1006");
        }
    }
}
