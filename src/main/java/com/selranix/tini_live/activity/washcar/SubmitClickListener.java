/*
 * Sends an evaluation for the order: a non-blank comment plus quality, attitude and speed ratings.
 * The activity is the callback.
 */
package com.selranix.tini_live.activity.washcar;

import android.view.View;

import com.selranix.tini_live.net.ToastUtil;
import com.selranix.tini_live.api.TiniApi;

import java.util.HashMap;

class SubmitClickListener implements View.OnClickListener {
    final CarOrderFavourableActivity activity;

    SubmitClickListener(CarOrderFavourableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The map is built before the check and is simply discarded when the comment is blank.
        HashMap params = new HashMap();
        if (activity.commentInput.getText().toString().trim().equals("")) {
            ToastUtil.showToast(activity.context, "请输入评价内容");
        } else {
            params.put("strRemark", activity.commentInput.getText().toString());
            params.put("strOrderNum", activity.orderNumber);
            // Each rating is multiplied by 20 before being turned into text, so a rating of 4 is
            // sent as "80.0".
            params.put("floatQs", String.valueOf(activity.qualityBar.getRating() * 20));
            params.put("floatattr", String.valueOf(activity.attitudeBar.getRating() * 20));
            params.put("floatspeed", String.valueOf(activity.speedBar.getRating() * 20));
            TiniApi.insertCarToEmployeeEvaluate(activity.context, params, activity);
        }
    }
}
