/*
 * Sends the text typed on the feedback screen to the server through TiniApi.insertSuggest,
 * together with the current user's id and a feedback type code, and passes the activity as the
 * receiver of the reply. It reads the activity's fields directly, so the edit box, user info and
 * type list must be set up before any click.
 */
package com.selranix.tini_live.activity.myself;

import android.view.View;

import com.selranix.tini_live.R;
import com.selranix.tini_live.adapter.OptionAdapter;
import com.selranix.tini_live.net.ToastUtil;
import com.selranix.tini_live.api.TiniApi;

import java.util.HashMap;

/**
 * 提交意见点击监听事件
 */
class FeedbackSubmitListener implements View.OnClickListener {

    final OpinionFeedbackActivity activity;

    FeedbackSubmitListener(OpinionFeedbackActivity opinionFeedbackActivity) {
        this.activity = opinionFeedbackActivity;
    }

    @Override
    public void onClick(View view) {
        // Whitespace-only input counts as empty: a toast is shown and no request is sent.
        if (this.activity.opinionEdit.getText().toString().trim().length() == 0) {
            ToastUtil.showToast(this.activity.context, "请输入你对快帮手的意见");
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("intCid", this.activity.userInfo.getId());
        // The content is sent untrimmed, even though the check above trims it.
        params.put("strContent", this.activity.opinionEdit.getText().toString());
        // The type code is the entry of the feedback_type_id string array at the adapter's
        // selected index, so that array has to follow the same order as the option list.
        params.put("strType", this.activity.getResources().getStringArray(R.array.feedback_type_id)[((OptionAdapter) this.activity.opinionTypeList.getAdapter()).getSelectedIndex()]);
        TiniApi.insertSuggest(this.activity.context, params, this.activity);
    }
}
