/*
 * Submits a new remark name. A blank entry is refused with a toast. Otherwise the roster uuid and
 * the trimmed name are posted to the remark name URL while a progress dialog is shown.
 * ModifyRemarkNameCallback handles the reply and reaches the activity through this listener.
 */
package com.selranix.tini_live.activity.chat;

import android.view.View;

import com.selranix.tini_live.net.ToastUtil;
import com.selranix.tini_live.api.ChatApi;
import com.selranix.tini_live.util.HttpHelper;

import java.util.HashMap;
import java.util.Map;

class ModifyRemarkNameSubmitClickListener implements View.OnClickListener {
    final ModifyRemarkNameActivity activity;

    ModifyRemarkNameSubmitClickListener(ModifyRemarkNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Trimmed before the check, so input made only of spaces is refused too.
        if (activity.remarkNameEdit.getText().toString().trim().equals("")) {
            ToastUtil.showToast(activity.context, "茫茫人海中，你玩我呢");
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("uuid", activity.rosterInfo.getUuid());
            params.put("remarkName", activity.remarkNameEdit.getText().toString().trim());
            // Shown before the post; both callback paths dismiss it.
            activity.showProgressDialog("提交中...");
            HttpHelper.postMap(ChatApi.settingRemarkNameUrl, params, new ModifyRemarkNameCallback(this));
        }
    }
}
