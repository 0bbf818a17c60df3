/*
 * Checks the binding form and uploads it with the three identity photos. The checks run in a fixed
 * order, and only the first failure is shown in errorText. When all pass, the progress dialog
 * opens and a multipart upload goes out, whose reply BindIdentityCallback handles.
 */
package com.selranix.tini_live.activity.communityhealth;

import android.util.Log;
import android.view.View;

import com.selranix.tini_live.util.HttpHelper;
import com.selranix.tini_live.util.NameValuePair;
import com.selranix.tini_live.util.PhoneUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 提交按钮
 */
class SubmitClickListener implements View.OnClickListener {

  final   BindIdentityInformationActivity activity;

    SubmitClickListener(BindIdentityInformationActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        // The order is blank name, blank phone, blank ID number, phone format, ID format, then any
        // missing photo path. A blank phone is therefore reported as missing rather than
        // malformed.
        if (activity.nameInput.getText().toString().trim().equals("")) {
            activity.errorText.setVisibility(View.VISIBLE);
            activity.errorText.setText("请填写真实姓名");
        } else if (activity.phoneInput.getText().toString().trim().equals("")) {
            activity.errorText.setVisibility(View.VISIBLE);
            activity.errorText.setText("请填写手机号码");
        } else if (activity.idNumberInput.getText().toString().trim().equals("")) {
            activity.errorText.setVisibility(View.VISIBLE);
            activity.errorText.setText("请填写身份证号码");
        } else if (!PhoneUtil.isPhoneNumber(activity.phoneInput.getText().toString().trim())) {
            activity.errorText.setVisibility(View.VISIBLE);
            activity.errorText.setText("手机号码格式错误");
        } else if (!PhoneUtil.isIdCardNumber(activity.idNumberInput.getText().toString().trim())) {
            activity.errorText.setVisibility(View.VISIBLE);
            activity.errorText.setText("身份证号码格式错误");
        } else if (activity.idCardPositivePath == null || activity.idCardOppositePath == null || activity.handheldPhotoPath == null) {
            activity.errorText.setVisibility(View.VISIBLE);
            activity.errorText.setText("请上传身份证照片");
        } else {
            // Hides any message left from an earlier attempt before submitting.
            activity.errorText.setVisibility(View.GONE);
            activity.showProgressDialog("提交中...");

            Log.i("idCardPositivePath", activity.idCardPositivePath);
            Log.i("idCardOppositePath", activity.idCardOppositePath);
            Log.i("handheldIdPhotoPath", activity.handheldPhotoPath);

            // Files go in the fixed order front, back, handheld, each under the same field name
            // image, so they differ only by their position in the request.
            List<String> filePaths = new ArrayList<String>();
            filePaths.add(activity.idCardPositivePath);
            filePaths.add(activity.idCardOppositePath);
            filePaths.add(activity.handheldPhotoPath);

            String[] filekeys = new String[filePaths.size()];
            File[] fileArray = new File[filePaths.size()];
            for (int i = 0; i < filePaths.size(); i++) {
                filekeys[i] = "image";
                File file = new File(filePaths.get(i));
                fileArray[i] = file;
            }
            // Text fields are sent as typed, without the trimming applied during the checks.
            // CommunityId comes from the site info loaded in initView.
            NameValuePair[] params = new NameValuePair[]{
                    new NameValuePair("LoginGuid", activity.userInfo.getLoginGuid()),
                    new NameValuePair("CId", activity.userInfo.getId()),
                    new NameValuePair("CommunityId", activity.siteInfo.getVNum()),
                    new NameValuePair("UserName", activity.nameInput.getText().toString()),
                    new NameValuePair("RMoblie", activity.phoneInput.getText().toString()),
                    new NameValuePair("CardNo", activity.idNumberInput.getText().toString()),
            };
            // The listener is passed both inside BindIdentityCallback, which reaches the activity
            // through it, and as the final argument.
            HttpHelper.uploads().upload("http://api.example:81/Ashx/BindCommunityHandler.ashx", filekeys, fileArray, params, new BindIdentityCallback(this), this);
        }

    }
}
