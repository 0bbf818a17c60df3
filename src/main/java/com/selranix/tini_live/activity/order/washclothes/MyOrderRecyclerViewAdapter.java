/*
 * Binds a list of orders into order cards plus an optional footer row for paging. The adapter
 * keeps the list it is given, and getOrders and appendOrders work on that same list. hasMore
 * decides whether an extra footer slot is counted and typed as view type 1. Order rows show the
 * order state and wire the detail button and, for unpaid orders, the pay button.
 */
package com.selranix.tini_live.activity.order.washclothes;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.selranix.tini_live.R;
import com.selranix.tini_live.entity.order.MyOrder;

import java.util.List;

/**
 * Handles the list of laundry orders
 */
public class MyOrderRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    private List<MyOrder> orders;
    /**
     * Shared by all instances. A page shorter than this means the server has no more orders.
     */
    public static int pageSize = 10;
    private boolean isLoading = false;
    /**
     * Starts true and can only become false, because updateHasMore never sets it back.
     */
    private boolean hasMore = true;

    public MyOrderRecyclerViewAdapter(Context context,List<MyOrder> items) {
        this.context = context;
        orders = items;
        // A first page with fewer than pageSize items shows no footer at all.
        updateHasMore(items.size());
    }

    /**
     * Returns the live list, so changes made by callers affect what is bound once the adapter is
     * notified.
     */
    public List<MyOrder> getOrders() {
        return orders;
    }

    public void updateHasMore(int size) {
        if(size < pageSize){
            hasMore = false;
        }
    }

    public void appendOrders(List<MyOrder> items) {
        // Appends in place to the list given to the constructor, then redraws every row.
        orders.addAll(items);
        notifyDataSetChanged();
    }

    public void setLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }

    public boolean hasMore() {
        return hasMore;
    }

    public boolean isLoading() {
        return isLoading;
    }

    @Override
    public int getItemCount() {
        // The extra slot is the footer. For example, 10 orders with more pages give 11 items, and
        // 10 orders without give 10.
        if(hasMore){
            return orders.size() + 1;
        }else{
            return orders.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last slot, and only while hasMore, is type 1. With 11 items, position 10 is the
        // footer.
        return hasMore && (position + 1 == getItemCount()) ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer holders are not bound. Only order rows fill their views from the list.
        if(holder instanceof ItemViewHolder) {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            MyOrder order = orders.get(position);
            viewHolder.numberTitleView.setText("订单编号：");
            viewHolder.numberView.setText(order.getCode());
            viewHolder.dateView.setText(order.getCreateTime());
            viewHolder.priceTitleView.setText("订单金额：");
            viewHolder.priceView.setText(order.getMoneyY() + "元");
            // Only state 1001 shows the right button, with the order object as its tag for
            // PayOrderListener. The other known states hide it and clear its listener, because
            // holders are reused across rows.
            if(order.getIsStateType().equals("1001")){
                viewHolder.stateView.setText("待付款");
                viewHolder.rightButton.setVisibility(View.VISIBLE);
                viewHolder.rightButton.setTag(order);
                viewHolder.rightButton.setOnClickListener(new PayOrderListener(this));
            }else if(order.getIsStateType().equals("1002")){
                viewHolder.stateView.setText("已付款");
                viewHolder.rightButton.setVisibility(View.GONE);
                viewHolder.rightButton.setOnClickListener(null);
            }else if(order.getIsStateType().equals("1003")){
                viewHolder.stateView.setText("已挂失");
                viewHolder.rightButton.setVisibility(View.GONE);
                viewHolder.rightButton.setOnClickListener(null);
            }else if(order.getIsStateType().equals("1004")){
                viewHolder.stateView.setText("已撤单");
                viewHolder.rightButton.setVisibility(View.GONE);
                viewHolder.rightButton.setOnClickListener(null);
            }else if(order.getIsStateType().equals("1005")){
                viewHolder.stateView.setText("已完成");
                viewHolder.rightButton.setVisibility(View.GONE);
                viewHolder.rightButton.setOnClickListener(null);
            }
            // For orders paid on someone else's behalf, the price title and the pay-button label
            // change. The detail button label is the same in both branches.
            if(order.isIsPayOther()){
                viewHolder.priceTitleView.setText("代付金额：");
                viewHolder.rightButton.setText("自己付款");
                viewHolder.leftButton.setText("订单详情");
            }else{
                viewHolder.leftButton.setText("订单详情");
                viewHolder.rightButton.setText("立即付款");
            }
            // The detail button carries the order code as its tag for OpenLaundryInfoListener.
            viewHolder.leftButton.setTag(order.getCode());
            viewHolder.leftButton.setOnClickListener(new OpenLaundryInfoListener(this));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Type 0 inflates an order card. Any other type inflates the footer layout.
        if(viewType == 0){
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_order, parent, false);
            viewHolder = new ItemViewHolder(itemView);
        }else{
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycleview_footer, parent, false);
            viewHolder = new OrderViewHolder(this, itemView);
        }
        return viewHolder;
    }

    /**
     * orders item view holder
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public final View itemView;

        public TextView dateView;
        public TextView numberTitleView;
        public TextView numberView;
        public TextView priceTitleView;
        public TextView priceView;
        public TextView stateView;
        public Button leftButton;
        public Button rightButton;

        public ItemViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            numberTitleView = (TextView) itemView.findViewById(R.id.tv_order_number_title);
            numberView = (TextView) itemView.findViewById(R.id.tv_order_number);
            dateView = (TextView) itemView.findViewById(R.id.tv_order_date);
            priceTitleView = (TextView) itemView.findViewById(R.id.tv_order_price_title);
            priceView = (TextView) itemView.findViewById(R.id.tv_order_price);
            stateView = (TextView) itemView.findViewById(R.id.tv_order_state);
            leftButton = (Button) itemView.findViewById(R.id.bt_left);
            rightButton = (Button) itemView.findViewById(R.id.bt_right);
        }

    }
}
