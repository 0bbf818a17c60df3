/*
 * Collects feedback text along with a feedback type, chosen from the R.array.feedback_type entries
 * that OptionAdapter shows in a NoScrollListView. FeedbackSubmitListener on the submit button
 * sends the request. A progress dialog opens when it starts and closes in onFailed. On success a
 * fixed "sent" toast is shown and the screen closes; on failure a fixed "send failed" toast is
 * shown instead of the server message.
 */
package com.selranix.tini_live.activity.myself;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;
import com.selranix.tini_live.adapter.OptionAdapter;
import com.selranix.tini_live.api.ResultListener;
import com.selranix.tini_live.entity.WebServiceResult;
import com.selranix.tini_live.net.ToastUtil;
import com.selranix.tini_live.views.NoScrollListView;

/**
 * ClassName: OpinionFeedbackActivity
 * 意见反馈
 */


public class OpinionFeedbackActivity extends BaseActivity implements
        ResultListener {

    EditText opinionEdit;
    NoScrollListView opinionTypeList;
    private Button submitButton;

    @Override
    public void onStateChanged(int requestType) {
        showProgressDialog("提交中...");
    }

    @Override
    public void onResult(WebServiceResult result, int requestType) {
        if (result.isSuccess()) {
            // Prints the raw reply JSON to standard output; nothing else reads it here.
            System.out.println(result.getJsonSet());
            ToastUtil.showToast(context, "你的意见已发送");
            finish();
        } else {
            // Any failed reply gets this same fixed text, whatever the server message says.
            ToastUtil.showToast(context, "发送失败");
        }
    }

    @Override
    protected void initView() {
        opinionEdit = (EditText) findViewById(R.id.et_opinion);
        submitButton = (Button) findViewById(R.id.bt_submit);
        opinionTypeList = (NoScrollListView) findViewById(R.id.nslv_opinion_type);
        // The adapter gets the list view itself as well as the type labels from resources.
        OptionAdapter optionAdapter = new OptionAdapter(context,
                getResources().getStringArray(R.array.feedback_type),
                opinionTypeList);
        opinionTypeList.setAdapter(optionAdapter);
    }

    @Override
    public void onFailed(int requestType) {
        dismissProgressDialog();
    }

    @Override
    protected void initData() {
        submitButton.setOnClickListener(new FeedbackSubmitListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opinion_feedback);
        setActionBarTitle("意见反馈", true);
        initView();
        initData();
    }

}
