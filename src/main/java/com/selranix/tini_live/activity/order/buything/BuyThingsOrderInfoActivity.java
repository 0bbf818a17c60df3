/*
 * Shows the details of one purchase order passed in through the launching Intent and lets the
 * buyer act on it. refreshOrderView maps the order's state code to a status line, the visible
 * action buttons and a rebuilt product list, and is re-run whenever a dialog, payment callback or
 * child activity changes orderInfo. Logistics come from a LitePal lookup of the courier followed
 * by a ShowApiRequest query, and the first product's id is sent to SalesApi. On back, the possibly
 * changed orderInfo is returned to the caller.
 */
package com.selranix.tini_live.activity.order.buything;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;
import com.selranix.tini_live.activity.order.buything.adapter.ProductActionListener;
import com.selranix.tini_live.activity.order.buything.adapter.ReturnButtonProductAdapter;
import com.selranix.tini_live.api.ResultListener;
import com.selranix.tini_live.api.SalesApi;
import com.selranix.tini_live.controller.BankCardController;
import com.selranix.tini_live.controller.ShowApiRequest;
import com.selranix.tini_live.entity.WebServiceResult;
import com.selranix.tini_live.entity.buyThings.BuyThingOrderInfo;
import com.selranix.tini_live.entity.buyThings.BuyThingsProductInfo;
import com.selranix.tini_live.entity.express.ExpJournalBody;
import com.selranix.tini_live.entity.express.ExpressInfo;
import com.selranix.tini_live.net.ToastUtil;
import com.selranix.tini_live.util.DateUtils;
import com.selranix.tini_live.views.NoScrollListView;

import java.util.HashMap;
import java.util.List;

import org.litepal.crud.DataSupport;

public class BuyThingsOrderInfoActivity extends BaseActivity implements View.OnClickListener ,
    ProductActionListener, ResultListener{
    String TAG = "BuyThingsOrderInfoActivity";
    /**
     * The order being shown; it is the single shared state that every handler mutates and that
     * refreshOrderView reads, and it is sent back to the caller on back.
     */
    BuyThingOrderInfo orderInfo;
    private TextView statusText;
    private TextView expirationText;
    private LinearLayout logisticsLayout;
    TextView logisticsTimeText;
    TextView logisticsContentText;
    private TextView receiverNameText;
    private TextView receiverPhoneText;
    private TextView receiverAddressText;
    LinearLayout phoneLayout;
    LinearLayout chatLayout;
    private TextView orderNumberText;
    private TextView createTimeText;
    private TextView payTimeText;
    private TextView deliverTimeText;
    private TextView shopNameText;
    private NoScrollListView productList;
    private Button payButton;
    private Button confirmButton;
    private Button delayReceiveButton;
    private Button addCommentButton;
    private Button cancelButton;
    private Button remindButton;
    private TextView priceText;
    private TextView freightText;
    /**
     * Stays null until something assigns it; while it is null, tapping the logistics row shows a
     * toast instead of opening BuyThingExpActivity.
     */
    ExpJournalBody expJournalBody = null;
    BankCardController payController;
    String lastValue;
    String pendingValue;
    String pendingText;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_things_order_info_activty);
        // Sets the action bar title to "Order details" with the back arrow enabled.
        setActionBarTitle("订单详情",true);
        payController=new BankCardController(this,"http://open1.payment.example:81/YiPayCallBack.aspx");
        Intent intent=getIntent();
        // orderInfo must be read before initView, because initView calls refreshOrderView and the
        // loaders, which all dereference it; an Intent without the "OrderInfo" extra leaves it
        // null.
        orderInfo=(BuyThingOrderInfo) intent.getSerializableExtra("OrderInfo");
        initView();
        initData();
    }

    @Override
    protected void initView() {
        statusText=(TextView)findViewById(R.id.tv_order_state);
        expirationText=(TextView)findViewById(R.id.tv_expiration_time);
        logisticsLayout=(LinearLayout)findViewById(R.id.layout_logistics);
        logisticsTimeText=(TextView)findViewById(R.id.tv_logistics_time);
        logisticsContentText=(TextView)findViewById(R.id.tv_logistics_content);
        receiverNameText=(TextView)findViewById(R.id.tv_receive_name);
        receiverPhoneText=(TextView)findViewById(R.id.tv_receive_phone);
        receiverAddressText=(TextView)findViewById(R.id.tv_receive_address);
        phoneLayout=(LinearLayout)findViewById(R.id.layout_tell_phone);
        chatLayout=(LinearLayout)findViewById(R.id.layout_tell_chat);
        orderNumberText=(TextView)findViewById(R.id.tv_order_number);
        createTimeText=(TextView)findViewById(R.id.tv_order_create_time);
        payTimeText=(TextView)findViewById(R.id.tv_order_pay_time);
        deliverTimeText=(TextView)findViewById(R.id.tv_deliver_time);
        freightText=(TextView)findViewById(R.id.tv_freight);
        priceText=(TextView)findViewById(R.id.tv_order_price);
        payButton=(Button)findViewById(R.id.bt_pay);
        confirmButton=(Button)findViewById(R.id.bt_confirm);
        delayReceiveButton=(Button)findViewById(R.id.bt_delay_receive);
        addCommentButton=(Button)findViewById(R.id.bt_add_comment);
        cancelButton=(Button)findViewById(R.id.bt_cancel_order);
        remindButton=(Button)findViewById(R.id.bt_remind);
        shopNameText=(TextView)findViewById(R.id.tv_shop_name);
        // The first render and both loads happen here, after all views are found and before
        // initData attaches listeners.
        refreshOrderView();
        loadLogistics();
        loadProductDetail();
    }

    @Override
    protected void initData() {
        delayReceiveButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        remindButton.setOnClickListener(this);
        logisticsLayout.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        // The pay, comment, call and chat actions use separate listener classes that receive this
        // activity; the other controls share onClick below.
        payButton.setOnClickListener(new SaveOrderInfoClickListener(this));
        addCommentButton.setOnClickListener(new EvaluateClickListener2(this));
        phoneLayout.setOnClickListener(new CallSellerClickListener(this));
        chatLayout.setOnClickListener(new ChatSellerClickListener(this));

    }

    @Override
    public void onClick(View view) {
        if(view.getId()== R.id.bt_delay_receive){
            // Each confirmation uses the same pattern: "No" gets a dismiss listener and "Yes" gets
            // the listener that performs the action.
            showDialogWithButtons("提示", "延迟该订单的收货时间？", "否",
                    new DismissDialogListener2(this), "是", new DelayReceiveClickListener(this));
        }else if(view.getId()==R.id.bt_confirm){
            showDialogWithButtons("确认收货", "确定已收到物品？", "否",
                    new DismissOtherDialogListener(this), "是", new ConfirmReceiptClickListener2(this));
        }else if(view.getId()==R.id.bt_cancel_order){
                showDialogWithButtons("提示", "确认取消该订单？", "否", new DismissDialogListener(this),
                        "是", new DeleteOrderClickListener(this));
        }else if(view.getId()==R.id.bt_remind) {
            // The delivery reminder sends the shop id as intShopId and the order code as
            // strCodeNum; the result goes to DeliverReminderCallback.
            HashMap<String, Object> maps = new HashMap<>();
            maps.put("intShopId", orderInfo.getShopId());
            maps.put("strCodeNum", orderInfo.getCodeNum());
            Log.i(TAG,"提醒发货入参："+maps.toString());
            SalesApi.sendMsgToShopEmployee(maps, new DeliverReminderCallback(this));
        }else if(view.getId()==R.id.layout_logistics){
            if(expJournalBody!=null) {
                Intent intent1 = new Intent(context, BuyThingExpActivity.class);
                intent1.putExtra("ExpJournalBody", expJournalBody);
                intent1.putExtra("ExpName",orderInfo.getExpressName());
                startActivity(intent1);
            }else {
                ToastUtil.showToast(context, "无法获取订单物流信息");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored, so a cancelled child activity leaves the order
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 9900:
                    // Marking IFWait as "true" makes the state-1001 branch show "waiting for the
                    // bank to confirm receipt" and hide pay and cancel.
                    orderInfo.setIFWait("true");
                    refreshOrderView();
                    break;
                case 1001:
                    orderInfo.setIsStateType("1014");//交易成功
                    refreshOrderView();
                    break;
                case 1003:
                    // Request 1003 comes from onRefundRequested; the child returns the product id
                    // and its new state, and a missing id falls back to 0.
                    int code = data.getIntExtra("ProductCode", 0);
                    String type = data.getStringExtra("Type");
                    boolean isCompleted = true;
                    // The loop updates the matching product and, in the same pass, checks every
                    // product, so isCompleted reflects the list after the update.
                    for (int i = 0; i < orderInfo.getProduct().size(); i++) {
                        if (code == ((BuyThingsProductInfo) orderInfo.getProduct().get(i)).getProductId()) {
                            ((BuyThingsProductInfo) orderInfo.getProduct().get(i)).setStateType(type);
                        }
                        // A product only counts as completed when its state is 1011, 1012, 1013 or
                        // 1015. For example, with products in 1015 and 1011 the order becomes
                        // 1013, but one product still in 1007 leaves the order state unchanged.
                        if (!((BuyThingsProductInfo) orderInfo.getProduct().get(i)).getStateType().equals("1013")
                                && !((BuyThingsProductInfo) orderInfo.getProduct().get(i)).getStateType().equals("1012")
                                && !((BuyThingsProductInfo) orderInfo.getProduct().get(i)).getStateType().equals("1011")
                                && !((BuyThingsProductInfo) orderInfo.getProduct().get(i)).getStateType().equals("1015")) {
                            isCompleted = false;
                        }
                    }
                    if (isCompleted)
                        orderInfo.setIsStateType("1013");
                    refreshOrderView();
                    break;
                default:
                    break;
            }
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press is handled here; auto-repeat events from a held key fall
        // through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            Intent intent = new Intent();
            // The caller receives Type 1004 plus the current orderInfo, so state changes made on
            // this screen reach the list that opened it.
            intent.putExtra("Type", 1004);
            intent.putExtra("BuyThingOrderInfo",orderInfo);
            setResult(RESULT_OK, intent);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Rewrites every text field from orderInfo and picks button visibility by state code. Each
     * branch sets only the views it names, so views it leaves out keep their visibility from the
     * layout or an earlier refresh. A code matching no branch changes only the texts and the
     * product list.
     */
    final void refreshOrderView() {
        receiverNameText.setText(orderInfo.getCRealName());
        receiverPhoneText.setText(orderInfo.getCMobile());
        shopNameText.setText(orderInfo.getShopName());
        receiverAddressText.setText(orderInfo.getAddress());
        // Freight and total are shown as the raw values after a yuan sign, with no formatting
        // applied here.
        freightText.setText("￥" + orderInfo.getSalseLgistics());
        priceText.setText("￥" + orderInfo.getTotalPrice());
        orderNumberText.setText("订单编号：" + orderInfo.getCodeNum());
        createTimeText.setText("创建时间：" + orderInfo.getCreateTime());
        payTimeText.setText("支付时间：" + orderInfo.getPayTime());
        deliverTimeText.setText("发货时间：" + orderInfo.getDeliveryTime());
        if (orderInfo.getIsStateType().equals("1010")) {//已收货
            statusText.setText("买家已收货");
            expirationText.setVisibility(View.GONE);
            logisticsLayout.setVisibility(View.VISIBLE);
            phoneLayout.setVisibility(View.VISIBLE);
            chatLayout.setVisibility(View.VISIBLE);
            payButton.setVisibility(View.GONE);
            delayReceiveButton.setVisibility(View.GONE);
            confirmButton.setVisibility(View.GONE);
            addCommentButton.setVisibility(View.VISIBLE);
            remindButton.setVisibility(View.GONE);
            cancelButton.setVisibility(View.GONE);
        } else if (orderInfo.getIsStateType().equals("1002")) {//已付款
            statusText.setText("买家已付款");
            expirationText.setVisibility(View.GONE);
            logisticsLayout.setVisibility(View.GONE);
            deliverTimeText.setVisibility(View.GONE);
            payButton.setVisibility(View.GONE);
            confirmButton.setVisibility(View.GONE);
            remindButton.setVisibility(View.VISIBLE);
            delayReceiveButton.setVisibility(View.GONE);
            addCommentButton.setVisibility(View.GONE);
            cancelButton.setVisibility(View.GONE);
        } else if (orderInfo.getIsStateType().equals("1001")) {//买家下单
            // The wait flag counts only when it is non-null, non-empty and equal to "true"
            // ignoring case. Null, "" or any other value takes the "waiting for payment" path,
            // which shows pay and cancel.
            if (orderInfo.getIFWait() != null&&!orderInfo.getIFWait().equals("")&&orderInfo
                    .getIFWait().equalsIgnoreCase("true")) {
                statusText.setText("等待银行确认到账");
                cancelButton.setVisibility(View.GONE);
                payButton.setVisibility(View.GONE);
            } else {
                statusText.setText("等待支付");
                cancelButton.setVisibility(View.VISIBLE);
                payButton.setVisibility(View.VISIBLE);
            }
            chatLayout.setVisibility(View.VISIBLE);
            expirationText.setVisibility(View.GONE);
            deliverTimeText.setVisibility(View.GONE);
            payTimeText.setVisibility(View.GONE);
            confirmButton.setVisibility(View.GONE);
            delayReceiveButton.setVisibility(View.GONE);
            addCommentButton.setVisibility(View.GONE);
            remindButton.setVisibility(View.GONE);
        } else if (orderInfo.getIsStateType().equals("1007")) {//待收货
            statusText.setText("卖家已发货");
            expirationText.setVisibility(View.VISIBLE);
            chatLayout.setVisibility(View.VISIBLE);
            payButton.setVisibility(View.GONE);
            confirmButton.setVisibility(View.VISIBLE);
            delayReceiveButton.setVisibility(View.VISIBLE);
            addCommentButton.setVisibility(View.GONE);
            remindButton.setVisibility(View.GONE);
            // The wait time is shown as given, followed by "auto-receive".
            expirationText.setText(orderInfo.getWaitTime() + " 自动收货");
            cancelButton.setVisibility(View.GONE);
        } else if (orderInfo.getIsStateType().equals("1014")) {//交易成功
            statusText.setText("交易成功");
            expirationText.setVisibility(View.GONE);
            chatLayout.setVisibility(View.VISIBLE);
            payButton.setVisibility(View.GONE);
            confirmButton.setVisibility(View.GONE);
            remindButton.setVisibility(View.GONE);
            delayReceiveButton.setVisibility(View.GONE);
            addCommentButton.setVisibility(View.GONE);
            cancelButton.setVisibility(View.GONE);
        } else if (orderInfo.getIsStateType().equals("1015")) {//退款成功
            statusText.setText("退款成功");
            expirationText.setVisibility(View.GONE);
            // The logistics row is shown only when both the courier name and the tracking number
            // are non-null and non-empty. The same test is used in the refund-in-progress branch
            // and in loadLogistics.
            if (orderInfo.getExpressName() == null || orderInfo.getExpressNum() == null || orderInfo.getExpressName().equals("") ||
                    orderInfo.getExpressNum().equals("")) {
                logisticsLayout.setVisibility(View.GONE);
            } else {
                logisticsLayout.setVisibility(View.VISIBLE);
            }
            payButton.setVisibility(View.GONE);
            confirmButton.setVisibility(View.GONE);
            remindButton.setVisibility(View.GONE);
            delayReceiveButton.setVisibility(View.GONE);
            addCommentButton.setVisibility(View.GONE);
            cancelButton.setVisibility(View.GONE);
        } else if (orderInfo.getIsStateType().equals("1011") || orderInfo.getIsStateType().equals("1012") ||
                orderInfo.getIsStateType().equals("1013")) {
            statusText.setText("退货/退款中");
            expirationText.setVisibility(View.GONE);
            if (orderInfo.getExpressName() == null || orderInfo.getExpressNum() == null || orderInfo.getExpressName().equals("") ||
                    orderInfo.getExpressNum().equals("")) {
                logisticsLayout.setVisibility(View.GONE);
            } else {
                logisticsLayout.setVisibility(View.VISIBLE);
            }
            payButton.setVisibility(View.GONE);
            confirmButton.setVisibility(View.GONE);
            cancelButton.setVisibility(View.GONE);
            remindButton.setVisibility(View.GONE);
            delayReceiveButton.setVisibility(View.GONE);
            addCommentButton.setVisibility(View.GONE);
        }
        // The adapter is recreated on every refresh with the current state code, so the product
        // rows and their refund buttons follow the latest order state. This activity is passed as
        // the ProductActionListener that receives refund requests.
        productList = (NoScrollListView) findViewById(R.id.lv_product);
        productList.removeAllViews();
        ReturnButtonProductAdapter adapter = new ReturnButtonProductAdapter(this,
                orderInfo.getCodeNum(), orderInfo.getIsStateType(), orderInfo.getProduct(), this);
        productList.setAdapter(adapter);
    }

    /**
     * Only the first product's id is sent, as intPid; a null or empty product list sends no
     * request.
     */
    private void loadProductDetail() {
        if (orderInfo.getProduct() != null && orderInfo.getProduct().size() > 0) {
            HashMap<String, Object> maps = new HashMap<>();
            BuyThingsProductInfo temp = (BuyThingsProductInfo) orderInfo.getProduct().get(0);
            maps.put("intPid", temp.getProductId());
            SalesApi.getProductAccount(maps, new AccountQueryCallback(this));
        }
    }
    private void loadLogistics() {
        // Without both a courier name and a tracking number, the logistics row shows the current
        // time and "Unable to get the order's logistics info", and no request is made.
        if (orderInfo.getExpressName() == null || orderInfo.getExpressNum() == null ||
                orderInfo.getExpressName().equals("") || orderInfo.getExpressNum().equals("")) {
            logisticsTimeText.setText(DateUtils.nowWithTime());
            logisticsContentText.setText("无法获取订单物流信息");
        } else {//已发货
            // Looks up the locally stored ExpressInfo row with id 1. If it is absent, queryRoute20
            // runs first and its callback receives the same request object r. Otherwise
            // fillLogistics is called directly.
            ExpressInfo expressInfo = DataSupport.find(ExpressInfo.class, 1);
            final ShowApiRequest r = new ShowApiRequest();
            if (expressInfo == null) {
                showProgressDialog("加载中...");
                r.queryRoute20(new QueryExpressCallback(this,r));
            } else {
                showProgressDialog("加载中...");
                fillLogistics(r);
            }
        }
    }

    /**
     * Resolves the courier name through the local ExpressInfo table and queries the route with the
     * first match's short name as "com" and the tracking number as "nu". ExpJournalCallback2
     * handles the reply. With no match it dismisses the progress dialog opened in loadLogistics
     * and shows the fallback text.
     */
    void fillLogistics(ShowApiRequest r) {
        List<ExpressInfo> tmpList = DataSupport.where("expName=?", orderInfo.getExpressName())
                .find(ExpressInfo.class);
        if (tmpList != null && tmpList.size() > 0) {
            r.addParam("com", tmpList.get(0).getSimpleName());
            r.addParam("nu", orderInfo.getExpressNum());
            r.queryRoute19(new ExpJournalCallback2(this));
        } else {
            dismissProgressDialog();
            logisticsTimeText.setText(DateUtils.nowWithTime());
            logisticsContentText.setText("无法获取订单物流信息");
        }
    }

    @Override
    public void onRefundRequested(BuyThingsProductInfo info) {
        Intent intent = new Intent(context, RequestRefundActivity.class);
        intent.putExtra("OrderInfo", orderInfo);
        intent.putExtra("ProductInfo",info);
        startActivityForResult(intent, 1003);
    }

    /**
     * Opens the payment-option dialog. Its confirm listener carries the shop name and the trade
     * record number; cancel uses CancelDialogClickListener.
     */
    void runLogisticsTasks(String tradeRecordNumber,String shopName) {
        showButtonDialog(new CancelDialogClickListener(this), new PayOptionClickListener(this,shopName,tradeRecordNumber));
    }

    @Override
    public void onFailed(int action) {
        dismissProgressDialog();
    }

    @Override
    public void onStateChanged(int state) {
        // Code 1005 is the same code onResult treats as the payment result; it opens the
        // "Paying..." progress dialog.
        if(state==1005){
            showProgressDialog("支付中...");
        }
    }
    @Override
    public void onResult(WebServiceResult result, int type) {
        // A successful 1005 result calls requestPay with the user's id, closes both dialogs and
        // moves the order to state 1002, so the refresh hides pay and shows the reminder button. A
        // failed one only shows the server message.
        if(type==1005){
            if(result.isSuccess()){
                messageDialog.requestPay(userInfo.getId());
                messageDialog.cancel();
                buttonDialog.cancel();
                orderInfo.setIsStateType("1002");
                refreshOrderView();
            }else {
                ToastUtil.showToast(context, result.getMessage());
            }
        }else {
            // Every other result type shows the "Order confirmed!" toast, whatever the result
            // says.
            ToastUtil.showToast(context, "确认下单成功！");
        }
    }
}
