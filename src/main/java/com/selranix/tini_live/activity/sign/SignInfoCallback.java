/*
 * Handles the reply to the sign-in info request. It shows a progress dialog for the whole request,
 * writes the count into the view, and copies the parsed state flags and draw URL onto
 * SignActivity. Failures show the server message as a toast.
 */
package com.selranix.tini_live.activity.sign;

import com.selranix.tini_live.entity.WebServiceResultEntity;
import com.selranix.tini_live.net.EntityCallback;
import com.selranix.tini_live.net.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class SignInfoCallback extends EntityCallback<String> {
    final SignActivity activity;

    SignInfoCallback(SignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog("获取中...");
    }

    @Override
    public void onSuccess(WebServiceResultEntity entity) {
        // 签到数量
        activity.signNumberView.setText(entity.getObj());
        // getResult must be a JSON object string. If a key is missing, parsing stops at that key,
        // and the fields not yet set keep their earlier values (false, false and null at first).
        try {
            // 签到信息
            JSONObject jsonObject = new JSONObject((String) entity.getResult());
            activity.isSignedIn = jsonObject.getBoolean("IsSignIn");
            activity.isLuckyDraw = jsonObject.getBoolean("IsLuckyDraw");
            activity.luckyDrawUrl = jsonObject.getString("LuckyDrawUrl");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String result) {
        ToastUtil.showToast(activity.context, result);
    }

    @Override
    public void onFinish() {
        // Runs after both success and failure, so the dialog opened in onStart is always closed.
        activity.dismissProgressDialog();
    }
}
