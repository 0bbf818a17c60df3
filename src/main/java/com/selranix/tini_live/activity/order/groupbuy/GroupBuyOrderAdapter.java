/*
 * Binds each group-buy order to a list row and picks its texts, visibility and buttons from the
 * order's success flag and state type. Rows are recycled through a ViewHolder kept in the view
 * tag, so each branch sets the visibility of the views it shows or hides. Every bind attaches new
 * click listeners tied to that row's order, and they reach back to the activity, the user info and
 * the payment controller held here. The pay listener stores the tapped order number in
 * selectedOrderNum, which the activity reads when a payment result comes back.
 */
package com.selranix.tini_live.activity.order.groupbuy;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;
import com.selranix.tini_live.controller.BankCardController;
import com.selranix.tini_live.entity.groupbuy.GroupBuyOrderInfo;
import com.selranix.tini_live.modle.customer.UserInfo;
import com.selranix.tini_live.prefs.UserPrefs;

import java.math.BigDecimal;
import java.util.List;

/**
 * 福利订单列表适配器
 */
public class GroupBuyOrderAdapter extends BaseAdapter {
    private LayoutInflater inflater;

    /**
     * The logged-in user, loaded from UserPrefs when the adapter is built; the pay listeners send
     * its id with each payment request.
     */
    UserInfo userInfo;

    BaseActivity activity;
    /**
     * The list shown by the adapter. addOrders appends to this same instance, and the activity and
     * the payment callbacks edit its elements in place before calling notifyDataSetChanged.
     */
    List<GroupBuyOrderInfo> orders;

    /**
     * Runs the online payment step, which PayRequestCallback starts with the order code and amount
     * from the server.
     */
    BankCardController payController;

    /**
     * Number of the order whose pay button was tapped last; it is null until a pay button is
     * tapped.
     */
    String selectedOrderNum;

    public GroupBuyOrderAdapter(BaseActivity activity, List<GroupBuyOrderInfo> orders) {
        this.inflater = LayoutInflater.from(activity);
        this.activity=activity;
        this.orders=orders;
        userInfo= UserPrefs.getInstance(activity).loadUser();
        // The payment controller is built with the activity and a fixed callback address.
        payController = new BankCardController(activity,"http://callback.example:81/YiPayCallBack.aspx");
    }
    public List<GroupBuyOrderInfo> getOrders() {
        return orders;
    }

    /**
     * Appends one further page to the shown list and redraws, so the caller passes only the new
     * page's orders, not the whole list.
     */
    public void addOrders(List<GroupBuyOrderInfo> orders) {
        this.orders.addAll(orders);
        notifyDataSetChanged();
    }

    public String getSelectedOrderNum() {
        return selectedOrderNum;
    }

    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public Object getItem(int position) {
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and its child views are looked up once, and the holder is stored
        // as the tag so that a recycled row skips findViewById.
        if (convertView == null) {
            holder = new ViewHolder(this);
            convertView = inflater
                    .inflate(R.layout.listitem_group_buy_order, null);

            holder.stateText = (TextView) convertView
                    .findViewById(R.id.tv_order_state);
            holder.payTimeText =(TextView) convertView.findViewById(R.id.tv_pay_time);
            holder.orderNumberText = (TextView) convertView
                    .findViewById(R.id.tv_order_number);
            holder.receiveSiteText = (TextView) convertView
                    .findViewById(R.id.tv_receive_site);
            holder.groupBuyNameText = (TextView) convertView
                    .findViewById(R.id.tv_group_buy_name);
            holder.dealTimeText = (TextView) convertView
                    .findViewById(R.id.tv_deal_time);
            holder.groupPriceText = (TextView) convertView
                    .findViewById(R.id.tv_group_price);
            holder.receiveTimeText=(TextView) convertView
                    .findViewById(R.id.tv_receive_time);
            holder.payPriceText = (TextView) convertView
                    .findViewById(R.id.tv_pay_price);

            holder.describeText= (TextView) convertView
                    .findViewById(R.id.tv_describe);

            holder.returnOrderButton = (Button) convertView
                    .findViewById(R.id.bt_return_order);
            holder.payButton = (Button) convertView.findViewById(R.id.bt_pay);
            holder.receiveButton = (Button) convertView.findViewById(R.id.bt_receive);
            holder.groupBuyDetailButton=(Button) convertView.findViewById(R.id.bt_group_buy_detail);
            holder.operationLayout=(LinearLayout) convertView.findViewById(R.id.layout_operation);
            holder.buyNumberText =(TextView) convertView.findViewById(R.id.tv_buy_number);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final GroupBuyOrderInfo info = orders.get(position);
        holder.orderNumberText.setText("订单编号：" + info.getRNum());
        // The receive site name shows only for group type 1001; other types blank it so that a
        // recycled row does not keep an old name.
        if(info.getC_AGroupType().equals("1001")){
            holder.receiveSiteText.setText(info.getVName());
        }else{
            holder.receiveSiteText.setText("");
        }
        holder.groupBuyNameText.setText(info.getCAName());
        holder.dealTimeText.setText("截止时间：" + info.getEndDate());
        holder.receiveTimeText.setText("领取时间："+info.getReceiveTime());
        holder.payPriceText.setText("支付价格：" + info.getRMoney() + "元");
        holder.buyNumberText.setText("购买数量：" + info.getRCount() + "份");
        // The group price counts as not yet published when it is null, empty or truncates to 0 as
        // an int: "0.5" gives intValue 0 and shows the waiting text, while "12.80" shows as 12.80
        // yuan. A non-empty value must parse as a decimal, or BigDecimal throws
        // NumberFormatException.
        if(info.getRMoneyS()==null||info.getRMoneyS().equals("")|| new BigDecimal(info.getRMoneyS()).intValue()==0){
            holder.groupPriceText.setText("参团价格：等待公布");

        }else{
            holder.groupPriceText.setText("参团价格：" + info.getRMoneyS() + "元");
        }
        // Branches first on the success flag, comparing "false" and "true" without regard to case
        // and "" exactly, then on the state type; getIfSuccess and getIsStateType must not return
        // null, since equals is called on them.
        if (info.getIfSuccess().equalsIgnoreCase("false")) {
            // With the flag "false", state types 1001 and 1004 hide the operation buttons and the
            // pay time and show only the state label.
            if(info.getIsStateType().equals("1001")){
                holder.operationLayout.setVisibility(View.GONE);
                holder.payTimeText.setVisibility(View.GONE);
                holder.stateText.setText(info.getIsStateValue());
                holder.describeText.setText("");
            }else if(info.getIsStateType().equals("1004")){
                holder.operationLayout.setVisibility(View.GONE);
                holder.payTimeText.setVisibility(View.GONE);
                holder.stateText.setText(info.getIsStateValue());
                holder.describeText.setText("");
                holder.stateText.setText(info.getIsStateValue());
            }else{
                holder.operationLayout.setVisibility(View.VISIBLE);
                holder.payTimeText.setVisibility(View.VISIBLE);
                holder.returnOrderButton.setVisibility(View.GONE);
                holder.stateText.setText(info.getIsStateValue());
                holder.payButton.setVisibility(View.GONE);
                holder.receiveButton.setVisibility(View.GONE);
                holder.groupBuyDetailButton.setVisibility(View.GONE);
                holder.describeText.setText("您的订单未达拼团人数，支付金额如数退还！");
                holder.payTimeText.setText("参团时间："+info.getPayDate());
            }
        } else if (info.getIfSuccess().equalsIgnoreCase("true")) {
            // With the flag "true", state 1001 shows no buttons; when ifWait is "true", set by the
            // activity after a payment result, the label reads that bank confirmation of the
            // payment is awaited, in place of the server's state text.
            if(info.getIsStateType().equals("1001")){
                if(info.getIfWait()!=null&&!info.getIfWait().equals("")&&
                        info.getIfWait().equalsIgnoreCase("true")){
                    holder.operationLayout.setVisibility(View.GONE);
                    holder.stateText.setText("等待银行确认到账");
                }else{
                    holder.operationLayout.setVisibility(View.GONE);
                    holder.stateText.setText(info.getIsStateValue());
                }
                holder.payTimeText.setVisibility(View.GONE);
                holder.returnOrderButton.setVisibility(View.GONE);
                holder.payButton.setVisibility(View.GONE);
                holder.receiveButton.setVisibility(View.GONE);
                holder.groupBuyDetailButton.setVisibility(View.GONE);
                holder.describeText.setText("");

            }else if(info.getIsStateType().equals("1002")){
                // State 1002 shows only the detail button, the pay time and a note that any amount
                // above the group price is refunded after pickup.
                holder.operationLayout.setVisibility(View.VISIBLE);
                holder.payTimeText.setVisibility(View.VISIBLE);
                holder.returnOrderButton.setVisibility(View.GONE);
                holder.payButton.setVisibility(View.GONE);
                holder.receiveButton.setVisibility(View.GONE);
                holder.groupBuyDetailButton.setVisibility(View.VISIBLE);
                holder.describeText.setVisibility(View.VISIBLE);
                holder.stateText.setText(info.getIsStateValue());
                holder.describeText.setText("领取后超出参团价的金额将自动退还！");
                holder.payTimeText.setText("参团时间："+info.getPayDate());
            }else if(info.getIsStateType().equals("1004")){
                holder.operationLayout.setVisibility(View.GONE);
                holder.payTimeText.setVisibility(View.GONE);
                holder.describeText.setText("");
                holder.stateText.setText(info.getIsStateValue());

            }else if(info.getIsStateType().equals("1007")){
                // State 1007 shows the receive button and asks the user to collect at the station
                // within eight hours, after which the order is confirmed automatically.
                holder.operationLayout.setVisibility(View.VISIBLE);
                holder.payTimeText.setVisibility(View.VISIBLE);
                holder.stateText.setText(info.getIsStateValue());
                holder.returnOrderButton.setVisibility(View.GONE);
                holder.payButton.setVisibility(View.GONE);
                holder.receiveButton.setVisibility(View.VISIBLE);
                holder.groupBuyDetailButton.setVisibility(View.GONE);
                holder.payTimeText.setText("参团时间："+info.getPayDate());
                holder.describeText.setText("请在八小时内到站领取，超时将自动确认。超出参团金额自动退还！");

            }else if(info.getIsStateType().equals("1014")){
                // State 1014 hides every button and shows the confirmation time from getFinishDate
                // in the description line.
                holder.operationLayout.setVisibility(View.VISIBLE);
                holder.returnOrderButton.setVisibility(View.GONE);
                holder.payButton.setVisibility(View.GONE);
                holder.receiveButton.setVisibility(View.GONE);
                holder.groupBuyDetailButton.setVisibility(View.GONE);
                holder.payTimeText.setVisibility(View.VISIBLE);
                holder.stateText.setText(info.getIsStateValue());
                holder.describeText.setText("确认时间：" + info.getFinishDate());
                holder.payTimeText.setText("参团时间："+info.getPayDate());
            }

        } else if (info.getIfSuccess().equals("")) {
            // With an empty flag, state 1001 offers the pay and detail buttons, unless ifWait is
            // "true", in which case the whole operation layout is hidden while the bank confirms
            // the payment.
            if(info.getIsStateType().equals("1001")){
                if(info.getIfWait()!=null&&!info.getIfWait().equals("")&&
                        info.getIfWait().equalsIgnoreCase("true")){
                    holder.operationLayout.setVisibility(View.GONE);
                    holder.stateText.setText("等待银行确认到账");
                }else{
                    holder.operationLayout.setVisibility(View.VISIBLE);
                    holder.stateText.setText(info.getIsStateValue());
                }
                holder.payTimeText.setVisibility(View.GONE);
                holder.returnOrderButton.setVisibility(View.GONE);
                holder.payButton.setVisibility(View.VISIBLE);
                holder.receiveButton.setVisibility(View.GONE);
                holder.groupBuyDetailButton.setVisibility(View.VISIBLE);
                holder.describeText.setText("");

            }else if(info.getIsStateType().equals("1002")){
                // State 1002 with an empty flag is the only case that shows the return button,
                // alongside the detail button.
                holder.operationLayout.setVisibility(View.VISIBLE);
                holder.payTimeText.setVisibility(View.VISIBLE);
                holder.returnOrderButton.setVisibility(View.VISIBLE);
                holder.payButton.setVisibility(View.GONE);
                holder.receiveButton.setVisibility(View.GONE);
                holder.groupBuyDetailButton.setVisibility(View.VISIBLE);
                holder.describeText.setVisibility(View.VISIBLE);
                holder.stateText.setText(info.getIsStateValue());
                holder.describeText.setText("领取后超出参团价的金额将自动退还！");
                holder.payTimeText.setText("参团时间："+info.getPayDate());
            }else if(info.getIsStateType().equals("1004")){
                holder.operationLayout.setVisibility(View.GONE);
                holder.payTimeText.setVisibility(View.GONE);
                holder.describeText.setText("");
                holder.stateText.setText(info.getIsStateValue());

            }else if(info.getIsStateType().equals("1007")){
                // Unlike the "true" flag case, state 1007 here also shows the detail button next
                // to the receive button.
                holder.operationLayout.setVisibility(View.VISIBLE);
                holder.payTimeText.setVisibility(View.VISIBLE);
                holder.returnOrderButton.setVisibility(View.GONE);
                holder.stateText.setText(info.getIsStateValue());
                holder.payButton.setVisibility(View.GONE);
                holder.receiveButton.setVisibility(View.VISIBLE);
                holder.groupBuyDetailButton.setVisibility(View.VISIBLE);
                holder.payTimeText.setText("参团时间："+info.getPayDate());
                holder.describeText.setText("请在八小时内到站领取，超时将自动确认。超出参团金额自动退还！");

            }else if(info.getIsStateType().equals("1014")){
                holder.operationLayout.setVisibility(View.VISIBLE);
                holder.returnOrderButton.setVisibility(View.GONE);
                holder.payButton.setVisibility(View.GONE);
                holder.receiveButton.setVisibility(View.GONE);
                holder.groupBuyDetailButton.setVisibility(View.GONE);
                holder.payTimeText.setVisibility(View.VISIBLE);
                holder.stateText.setText(info.getIsStateValue());
                holder.describeText.setText("");
                holder.payTimeText.setText("参团时间："+info.getPayDate());
                holder.describeText.setText("确认时间：" + info.getFinishDate());
            }

        }
        // The listeners are created on every bind so that each acts on the order now in this row;
        // a recycled view would otherwise keep the handlers of the order it showed before.
        holder.groupBuyDetailButton.setOnClickListener(new OrderDetailClickListener(this,info));
        holder.returnOrderButton.setOnClickListener(new CancelOrderClickListener(this,info.getRNum()));
        holder.payButton.setOnClickListener(new PayClickListener(this,info));
        return convertView;
    }
}
