/*
 * Binds one online laundry order per row: number, creation time, amount in yuan, and a status text
 * picked from the order's state code, with buttons that depend on that state. Order rows are read
 * by position from the list given to the constructor. Any other view type gets the footer holder
 * built around this adapter. Each button carries its data as a view tag plus a listener built
 * around this adapter, and new pages go through the superclass's appendOrders.
 */
package com.selranix.tini_live.activity.order.washclothes;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;
import com.selranix.tini_live.entity.order.MyOrder;

import java.util.List;

/**
 * Handles the list of online laundry orders; the paging and its footer row are the store-order list's.
 */
public class MyNetOrderRecyclerViewAdp extends MyOrderRecyclerViewAdapter {
    final BaseActivity activity;
    /**
     * The user id, sent as intCid by the refund request.
     */
    final String orderType;
    /**
     * The same list object that was passed to the superclass constructor; rows are read from it by
     * adapter position.
     */
    final List<MyOrder> orders;

    public MyNetOrderRecyclerViewAdp(BaseActivity activity, String userId, List<MyOrder> items) {
        super(activity, items);
        this.activity = activity;
        this.orderType = userId;
        orders = items;
    }

    public void addOrders(List<MyOrder> items) {
        appendOrders(items);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer holders are left as they are; only order rows are bound.
        if (!(holder instanceof MyOrderRecyclerViewAdapter.ItemViewHolder)) {
            return;
        }
        MyOrderRecyclerViewAdapter.ItemViewHolder viewHolder = (MyOrderRecyclerViewAdapter.ItemViewHolder) holder;
        MyOrder order = orders.get(position);
        viewHolder.numberTitleView.setText("订单编号：");
        viewHolder.numberView.setText(order.getCode());
        viewHolder.dateView.setText(order.getCreateTime());
        viewHolder.priceTitleView.setText("订单金额：");
        viewHolder.priceView.setText(order.getMoneyY() + "元");
        viewHolder.leftButton.setText("订单详情");
        viewHolder.leftButton.setTag(order.getCode());
        viewHolder.leftButton.setOnClickListener(new OpenNetLaundryInfoListener(this));
        // Hidden first because holders are recycled: a row that showed a pay or refund button
        // before would otherwise keep it visible.
        viewHolder.rightButton.setVisibility(View.GONE);
        String state = order.getIsStateType();
        if ("1001".equals(state)) {
            // Case-insensitive, so "TRUE" also means waiting for the bank; null or any other text
            // shows the pay button instead.
            if ("true".equalsIgnoreCase(order.getIFWait())) {
                viewHolder.stateView.setText("等待银行确认到账");
            } else {
                viewHolder.stateView.setText("待付款");
                viewHolder.rightButton.setVisibility(View.VISIBLE);
                viewHolder.rightButton.setText("立即付款");
                viewHolder.rightButton.setTag(order);
                viewHolder.rightButton.setOnClickListener(new PayNetOrderListener(this));
            }
        } else if ("1002".equals(state)) {
            viewHolder.stateView.setText("已付款");
            viewHolder.leftButton.setText("订单条码");
            viewHolder.leftButton.setOnClickListener(new CancelOrderClickListener(this, order));
            viewHolder.rightButton.setVisibility(View.VISIBLE);
            viewHolder.rightButton.setText("退款");
            viewHolder.rightButton.setTag(order.getCode());
            viewHolder.rightButton.setOnClickListener(new RefundClickListener(this));
        } else if ("1003".equals(state)) {
            viewHolder.stateView.setText("已挂失");
        } else if ("1004".equals(state)) {
            viewHolder.stateView.setText("已撤单");
        } else if ("1005".equals(state)) {
            viewHolder.stateView.setText("已完成");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Type 0 is an order row; every other type gets the footer layout.
        if (viewType == 0) {
            return new MyOrderRecyclerViewAdapter.ItemViewHolder(
                    inflater.inflate(R.layout.listitem_order, parent, false));
        }
        return new MyNetOrderViewHolder(this, inflater.inflate(R.layout.recycleview_footer, parent, false));
    }
}
