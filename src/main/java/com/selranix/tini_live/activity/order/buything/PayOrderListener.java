/*
 * Starts and completes payment of one order in the list. A click opens the payment choice dialog
 * only when the action type equals the confirm code. The chosen path runs through
 * PaymentChoiceListener and PasswordConfirmListener, which send the pay request back here as
 * result listener with code 1005. On a successful result the dialogs are closed, rows with this
 * code number are removed, and the server's message is shown.
 */
package com.selranix.tini_live.activity.order.buything;

import android.view.View;

import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.api.ResultListener;
import com.selranix.tini_live.entity.WebServiceResult;
import com.selranix.tini_live.net.ToastUtil;
import com.selranix.tini_live.prefs.UserPrefs;

/**
 * 确认支付监听器
 */
public class PayOrderListener implements View.OnClickListener, ResultListener {

    final BuyThingsRecyclerViewAdapter adapter;
    private String buyOrderType = "1003";
    private String confirmActionType = "1001";
    private String pendingStateCode = "1000";
    private String paymentTypeCode = "3";

    private String actionType;
    private String codeNum;
    BaseActivity activity;
    private String orderCode;
    String customerId;

    /**
     * 构造支付单击监听
     */
    public PayOrderListener(BuyThingsRecyclerViewAdapter adapter, String actionType, String codeNum, String orderCode, BaseActivity activity) {

        this.adapter = adapter;

        this.actionType = actionType;

        this.codeNum = codeNum;

        this.activity = activity;

        this.orderCode = orderCode;

        // The customer id is read from stored preferences once, at construction, so a later user
        // change does not reach this listener.
        customerId = UserPrefs.getInstance(activity).loadUser().getId();
    }

    /**
     * 处理开始请求事件
     */
    @Override
    public void onStateChanged(int index) {

        // 1005 为支付请求
        if (index == 1005) {
            // 显示服务器联接进度提示
            activity.showProgressDialog("支付中...");
        }
    }

    /**
     * 处理服务器响应事件
     */
    @Override
    public void onResult(WebServiceResult result, int requestCode) {

        switch (requestCode) {
            case 1005:
                if (result.isSuccess()) {
                    // The pay request is made with the stored customer id before both the password
                    // and choice dialogs are cancelled.
                    activity.messageDialog.requestPay(customerId);
                    activity.messageDialog.cancel();
                    activity.buttonDialog.cancel();

                    // Rows are matched by code number, and each removal is reported at the index
                    // where it happened so the RecyclerView stays in step with the list.
                    for (int i = 0; i < adapter.orders.size(); i++) {

                        if(codeNum.equals(adapter.orders.get(i).getCodeNum())) {

                            adapter.orders.remove(i);
                            adapter.notifyItemRemoved(i);
                        }
                    }
                    ToastUtil.showToast(activity, result.getJsonSet());

                } else {
                    ToastUtil.showToast(activity, result.getMessage());
                }

                break;
            // Any request code other than 1005 only shows the order-confirmed toast.
            default:

                ToastUtil.showToast(activity, "确认下单成功！");
        }

    }

    /**
     * 显示支付对话框
     */
    public void showPayDialog(String codeNum, String orderCode) {


        // The choice listener is built with this listener as owner, so it can reach the activity,
        // the adapter and the customer id.
        activity.showButtonDialog(new DismissPayDialogListener(PayOrderListener.this), new PaymentChoiceListener(PayOrderListener.this, orderCode, codeNum));
    }
    /**
     * 处理错误
     */
    @Override
    public void onFailed(int errorCode) {
        // On failure only the progress dialog is closed; no message is shown here.
        activity.dismissProgressDialog();
    }

    @Override
    public void onClick(View v) {

        if (actionType.equals(confirmActionType)){

            showPayDialog(codeNum, orderCode);
        }
    }
}
