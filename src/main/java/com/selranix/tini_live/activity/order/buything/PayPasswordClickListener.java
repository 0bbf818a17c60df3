/*
 * Submits a pay-password payment for the order held by PayOptionClickListener when the password
 * dialog's confirm view is clicked. The password goes through DesCipher.encryptDes with
 * DesCipher.KEY before it enters the request, and SalesApi.payFor reports back to the activity
 * with request code 1005.
 */
package com.selranix.tini_live.activity.order.buything;

import android.util.Log;
import android.view.View;

import com.selranix.tini_live.net.ToastUtil;
import com.selranix.tini_live.api.SalesApi;
import com.selranix.tini_live.util.DesCipher;

import java.util.HashMap;

class PayPasswordClickListener implements View.OnClickListener {

    final PayOptionClickListener parent;

    PayPasswordClickListener(PayOptionClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {

        // An empty password stops here with a toast, and no request is sent.
        if (parent.activity.messageDialog.getPassword().equals("")) {
            ToastUtil.showToast(parent.activity.context, "");
        } else {
            HashMap<String, Object> params = new HashMap<String, Object>();
            params.put("", parent.activity.lastValue);
            // intType "3" and IfOtherPay "false" are the same for every password payment sent from
            // this screen.
            params.put("intType", "3");
            params.put("strCode", parent.orderCode);
            params.put("strPayPassword",
                    DesCipher.encryptDes(parent.activity.messageDialog.getPassword(), DesCipher.KEY));
            params.put("IfOtherPay", "false");
            // the pay password stays out of the log
            HashMap<String, Object> loggedParams = new HashMap<String, Object>(params);
            loggedParams.remove("strPayPassword");
            Log.i(parent.activity.TAG, "" + loggedParams.toString());
            SalesApi.payFor(parent.activity.context, params, parent.activity, 1005);
        }
    }
}
