/*
 * Lets the user rate a finished wash order on three rating bars and leave a comment. The order
 * number and wash time come from intent extras. Submitting goes through SubmitClickListener, and
 * the replies come back here as a ResultListener.
 */
package com.selranix.tini_live.activity.washcar;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;
import com.selranix.tini_live.activity.order.washcar.WashCarOrderActivity;
import com.selranix.tini_live.api.ResultListener;
import com.selranix.tini_live.entity.WebServiceResult;
import com.selranix.tini_live.net.ToastUtil;

public class CarOrderFavourableActivity extends BaseActivity implements ResultListener {
    private TextView orderNumberView;
    private TextView orderTimeView;
    /**
     * The rating bars, comment field and orderNumber are package-private so the submit listener
     * given this activity can read them.
     */
    RatingBar qualityBar;
    RatingBar attitudeBar;
    RatingBar speedBar;
    EditText commentInput;
    private FloatingActionButton submitButton;
    String orderNumber;
    private String washTime;

    @Override
    public void onStateChanged(int requestCode) {
        // The dialog is shown for every request code, because this screen makes only one kind of
        // request.
        showProgressDialog("提交中...");
    }

    @Override
    public void onResult(WebServiceResult result, int requestCode) {
        // requestCode is not checked. On success the user goes back to the wash order list:
        // FLAG_ACTIVITY_CLEAR_TOP closes any screens above an existing copy of it, and this screen
        // finishes. On failure the message is shown and the form stays open.
        if (result.isSuccess()) {
            ToastUtil.showToast(context, result.getMessage());
            Intent intent = new Intent(this, WashCarOrderActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else {
            ToastUtil.showToast(context, result.getMessage());
        }
    }

    @Override
    protected void initView() {
        // Missing extras show as "null" after the label text.
        orderNumber = getIntent().getStringExtra("OrderNumber");
        washTime = getIntent().getStringExtra("WashTime");
        submitButton = (FloatingActionButton) findViewById(R.id.fab);
        commentInput = (EditText) findViewById(R.id.et_favourable);
        speedBar = (RatingBar) findViewById(R.id.ratingBar_speed);
        attitudeBar = (RatingBar) findViewById(R.id.ratingBar_attitude);
        qualityBar = (RatingBar) findViewById(R.id.ratingBar_quality);
        orderTimeView = (TextView) findViewById(R.id.tv_order_time);
        orderNumberView = (TextView) findViewById(R.id.tv_order_number);
        orderNumberView.setText("订单编号：" + orderNumber);
        orderTimeView.setText("洗车时间：" + washTime);
        // 将光标移到已有文本末尾
        commentInput.setSelection(commentInput.getText().toString().length());
    }

    @Override
    public void onFailed(int requestCode) {
        // Closes the dialog opened in onStateChanged when the request fails.
        dismissProgressDialog();
    }

    @Override
    protected void initData() {
        submitButton.setOnClickListener(new SubmitClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_order_favourable);
        setActionBarTitle("订单评价", true);
        initView();
        initData();
    }
}
