/*
 * Handles the server reply to the identity-binding upload started by SubmitClickListener, reaching
 * the form activity through the listener it was built with. It closes the progress dialog on
 * failure and on success. It shows the server message, and closes the form only when the reply
 * reports success.
 */
package com.selranix.tini_live.activity.communityhealth;

import android.util.Log;

import com.squareup.okhttp.Request;
import com.selranix.tini_live.net.ToastUtil;
import com.selranix.tini_live.util.HttpCallback;

import org.json.JSONException;
import org.json.JSONObject;

class BindIdentityCallback extends HttpCallback<String> {

    final SubmitClickListener submitListener;

    BindIdentityCallback(SubmitClickListener submitListener){
        this.submitListener = submitListener;
    }
    @Override
    public void onFailure(Request request, Exception e) {
        ToastUtil.showToast(submitListener.activity.context, "身份信息绑定失败");
        submitListener.activity.dismissProgressDialog();
    }

    @Override
    public void onSuccess(String result) {
        submitListener.activity.dismissProgressDialog();
        try {
            JSONObject jsonObject = new JSONObject(result);
            Log.i("jsonObject", jsonObject.toString());
            // Success is compared as the string "true". A reply without the key throws
            // JSONException and lands in the catch, after the dialog is already closed.
            if (jsonObject.getString("Success").equals("true")) {
                ToastUtil.showToast(submitListener.activity.context, jsonObject.getString("MsgInfo"));

                submitListener.activity.finish();


            } else
                ToastUtil.showToast(submitListener.activity.context, jsonObject.getString("MsgInfo"));
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }
}
