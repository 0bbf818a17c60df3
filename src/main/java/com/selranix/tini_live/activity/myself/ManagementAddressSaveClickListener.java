/*
 * Validates the address form, then sends the customer's province, city, district and detailed
 * address to the server. The activity receives the response.
 */
package com.selranix.tini_live.activity.myself;

import android.view.View;

import com.selranix.tini_live.net.ToastUtil;
import com.selranix.tini_live.api.TiniApi;

import java.util.HashMap;

class ManagementAddressSaveClickListener implements View.OnClickListener {
    final ManagementAddressActivity activity;

    ManagementAddressSaveClickListener(ManagementAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The area label's text is checked, not the province, city and district fields that are
        // sent. Checks stop at the first empty field.
        if (activity.areaView.getText().toString().trim().equals("")) {
            ToastUtil.showToast(activity.context, "请选择区域!");
        }else if (activity.addressInput.getText().toString().trim().equals("")) {
            ToastUtil.showToast(activity.context, "请输入详细地址!");
        }else {
            HashMap<String, Object> dataMap = new HashMap<>();
            dataMap.put("intCid", activity.userInfo.getId());
            // The password stored in userInfo is sent with the update as is.
            dataMap.put("strPassword", activity.userInfo.getCPassword());
            dataMap.put("strProvice", activity.province);
            dataMap.put("strCity", activity.city);
            dataMap.put("strTown", activity.district);
            // The same trimmed text that passed the emptiness check is sent.
            dataMap.put("strAddress", activity.addressInput.getText().toString().trim());
            TiniApi.updateCustomerAddress(activity.context, dataMap, activity);
        }
    }
}
