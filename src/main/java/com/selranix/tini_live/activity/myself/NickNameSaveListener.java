/*
 * Checks a new nickname on the nickname screen and submits it through
 * TiniApi.updateCustomerNickName. The user's id and stored password are sent along with it, and
 * the activity receives the reply.
 */
package com.selranix.tini_live.activity.myself;

import android.view.View;

import com.selranix.tini_live.net.ToastUtil;
import com.selranix.tini_live.api.TiniApi;

import java.util.HashMap;

/**
 * 保存昵称监听事件
 */
class NickNameSaveListener implements View.OnClickListener {

    final ModfiyUserNickNameActivity activity;

    NickNameSaveListener(ModfiyUserNickNameActivity modfiyUserNickNameActivity) {
        this.activity = modfiyUserNickNameActivity;
    }

    @Override
    public void onClick(View view) {
        // A blank or whitespace-only name stops here with a toast. The name that is sent is
        // trimmed, so " Tom " goes out as "Tom".
        if (this.activity.nickNameEdit.getText().toString().trim().equals("")) {
            ToastUtil.showToast(this.activity.context, "请输入昵称!");
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("intCid", this.activity.userInfo.getId());
        params.put("strPassword", this.activity.userInfo.getCPassword());
        params.put("strNickName", this.activity.nickNameEdit.getText().toString().trim());
        TiniApi.updateCustomerNickName(this.activity.context, params, this.activity);
    }
}
