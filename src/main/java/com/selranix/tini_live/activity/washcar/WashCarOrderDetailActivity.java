/*
 * Shows one wash order, received as a serialized CarWashOrderInfo extra, and its progress. An
 * unpaid order (state "1001") shows only a payment notice. Any other state fetches the order log
 * with loadCode, and onResult then shows either the body notice or the log list, depending on
 * isIfJieDan. When the log has three or more entries, ends with a "洗车完成" entry and has no
 * evaluation yet, an evaluate button opens a confirm dialog. Confirming starts
 * CarOrderFavourableActivity, and a RESULT_OK return hides the evaluate area.
 */
package com.selranix.tini_live.activity.washcar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;
import com.selranix.tini_live.activity.washcar.adapter.OrderLogAdapter;
import com.selranix.tini_live.api.ResultListener;
import com.selranix.tini_live.api.TiniApi;
import com.selranix.tini_live.entity.WebServiceResult;
import com.selranix.tini_live.entity.car.CarOrderOpeartion;
import com.selranix.tini_live.entity.car.CarWashOrderInfo;
import com.selranix.tini_live.net.ToastUtil;
import com.selranix.tini_live.views.NoScrollListView;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.HashMap;

/**
 * The activity is both its own click handler and the ResultListener for TiniApi calls, and it
 * tells requests apart by submitCode and loadCode.
 */
public class WashCarOrderDetailActivity extends BaseActivity implements View.OnClickListener,ResultListener {
    private LinearLayout orderDetailLayout;
    private TextView toastTitleView;

    @Override
    public void onStateChanged(int what) {
        // submitCode shows a blocking progress dialog, while loadCode shows the thin progress bar.
        if(what==submitCode){
            showProgressDialog("提交中...");
        }
        if(what==loadCode){
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResult(final WebServiceResult result,final int requestCode) {
        if(requestCode==submitCode){
            if(result.isSuccess()){
                // A successful submit broadcasts the order number on the cancel.carorder action
                // and closes the screen.
                Intent notifyIntent=new Intent("com.selranix.tini_live.cancel.carorder");
                notifyIntent.putExtra("OrderNumber",orderInfo.getOrderNumber());
                sendBroadcast(notifyIntent);
                finish();
            }else{
                ToastUtil.showToast(context,result.getMessage());
            }
        }
        if(requestCode==loadCode){
            if(result.isSuccess()){
                Gson gson=new Gson();
                OrderOpeartionTypeToken token=new OrderOpeartionTypeToken(this);
                // The JSON set is parsed into one CarOrderOpeartion stored in orderOperation,
                // which FavourableClickListener reads later.
                orderOperation= gson.fromJson(result.getJsonSet(),token.getType());
                // When isIfJieDan is false, only the body notice is shown. Otherwise the log list
                // replaces it.
                if(!orderOperation.isIfJieDan()){
                    bodyLayout.setVisibility(View.VISIBLE);
                }else{
                    // The evaluate entry needs at least three log entries and ifPingJia false. The
                    // size check also keeps FavourableClickListener's last-entry lookup within
                    // range.
                    if(orderOperation.getOrderLog().size()>=3&&!orderOperation.ifPingJia){
                        int last=orderOperation.getOrderLog().size();
                        String lastValue=orderOperation.getOrderLog().get(last-1).getCvalue();
                        // getCvalue must not be null here, because equals is called on it.
                        if(!lastValue.equals("")&&lastValue.contains("洗车完成")){
                            evaluationLayout.setVisibility(View.VISIBLE);
                            // The click listener is attached only here, so the button does nothing
                            // unless all these conditions hold.
                            evaluateButton.setOnClickListener(this);
                        }
                    }
                    bodyLayout.setVisibility(View.GONE);
                    operationListView.setVisibility(View.VISIBLE);
                    // The adapter also gets the server URL and the employee name and mobile from
                    // the response.
                    OrderLogAdapter logAdapter=new OrderLogAdapter(application,context,
                            orderOperation.getOrderLog(),
                            result.getServerUrl(),
                            orderOperation.geteRealName(),
                            orderOperation.geteMobile());
                    operationListView.setAdapter(logAdapter);
                }
            }else{
                ToastUtil.showToast(context,result.getMessage());
            }
        }
    }

    @Override
    public void onFailed(int requestCode) {
        // Both progress indicators are cleared whichever request failed.
        dismissProgressDialog();
        progressBar.setVisibility(View.GONE);
    }

    private TextView washTimeView;
    private TextView carAddressView;
    private TextView carDetailView;
    private TextView washItemView;
    private LinearLayout orderNumberLayout;
    private TextView orderNumberView;
    private NoScrollListView operationListView;
    private LinearLayout bodyLayout;
    private LinearLayout evaluationLayout;
    private TextView toastView;

    private Button evaluateButton;
    //获取发送消息编码值
    private int submitCode=1001;
    /**
     * evaluateRequestCode also has the value 1001, but it is used only for activity results, so it
     * never clashes with submitCode in onResult.
     */
    private int loadCode=1002;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wash_car_order_detail);
        setActionBarTitle("订单详情", true);
        Bundle bundle=getIntent().getExtras();
        // orderInfo has to be set before initView, which reads it right away; the extra must
        // therefore be present, or initView throws.
        orderInfo=(CarWashOrderInfo)bundle.getSerializable("CarWashOrderInfo");
        initView();
        initData();
    }

    /**
     * Left empty; the network load starts at the end of initView instead.
     */
    @Override
    protected void initData() {

    }

    private SmoothProgressBar progressBar;
    @Override
    protected void initView() {
        orderDetailLayout=(LinearLayout)findViewById(R.id.layout_order_detail);
        washTimeView=(TextView)findViewById(R.id.tv_wash_car_time);
        carAddressView=(TextView)findViewById(R.id.tv_car_address);
        carDetailView=(TextView)findViewById(R.id.tv_car_detail);
        washItemView=(TextView)findViewById(R.id.tv_wash_item);
        orderNumberLayout=(LinearLayout)findViewById(R.id.layout_order_number);
        orderNumberView=(TextView)findViewById(R.id.tv_order_number);
        operationListView=(NoScrollListView)findViewById(R.id.lv_operation_process);
        bodyLayout=(LinearLayout)findViewById(R.id.layout_body);
        evaluationLayout=(LinearLayout)findViewById(R.id.layout_evaluation);
        evaluateButton=(Button)findViewById(R.id.bt_evaluation_order);
        toastTitleView=(TextView)findViewById(R.id.tv_toast_title);
        toastView=(TextView)findViewById(R.id.tv_toast);
        progressBar = (SmoothProgressBar) findViewById(R.id.progress);

        orderNumberView.setText("订单编号：" + orderInfo.getOrderNumber());
        washItemView.setText("服务项目: " + orderInfo.getWashTitle());
        carDetailView.setText("车辆信息："+orderInfo.getCarCard()+" "+orderInfo.getCarBrand()+" "+orderInfo.getCarColor());
        carAddressView.setText(orderInfo.getCarAddress());
        washTimeView.setText("预约时间："+orderInfo.getWashTime());

        // orderState has equals called on it, so it must be non-null.
        String orderState=orderInfo.getOrderState();
        //1001 未付款
        if(orderState.equals("1001")){
            // Only an IFWait value of "true", in any case, shows the waiting-for-bank notice; the
            // null and empty checks just guard that call.
            if(orderInfo.getIFWait()!=null&&!orderInfo.getIFWait().equals("")
                    &&orderInfo.getIFWait().equalsIgnoreCase("true")){
                toastTitleView.setText(" 等待银行确认到账");
                toastView.setText("");
            }else {
                toastTitleView.setText("该订单还没付款哦！");
                toastView.setText("温馨提示：付款后师傅才能接收到订单信息，赶紧去付款吧!");
            }
            bodyLayout.setVisibility(View.VISIBLE);
            // Returning here skips the log request, so an unpaid order never loads a log.
            return;
        }else{
            bodyLayout.setVisibility(View.GONE);
        }

        HashMap params=new HashMap();
        params.put("strOrderNum",orderInfo.getOrderNumber());
        // Any other state hides the body and asks for the log by order number, and the reply comes
        // back to onResult with loadCode.
        TiniApi.getCarLogs(context,params,this,loadCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK from the evaluation screen counts; cancelling it leaves the evaluate area
        // visible.
        if(requestCode==evaluateRequestCode&&resultCode==RESULT_OK){
            evaluated=true;
            evaluationLayout.setVisibility(View.GONE);
        }
    }

    //评价请求编码
    public static int evaluateRequestCode=1001;
    /**
     * orderInfo is package-private so FavourableClickListener can read the order number.
     */
    CarWashOrderInfo orderInfo;

    private boolean evaluated=false;
    /**
     * orderOperation is package-private and stays null until the log loads;
     * FavourableClickListener reads its log.
     */
    CarOrderOpeartion orderOperation;

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.bt_evaluation_order:
                // Asks for confirmation before evaluating: "返回" dismisses the dialog, and "确认"
                // opens the evaluation screen.
                showDialogWithButtons("确认完成"
                        , "您的爱车已清洗完成，请确认！"
                        , "返回", new DismissClickListener(this)
                        , "确认", new FavourableClickListener(this)
                );
                break;
        }
    }
}
