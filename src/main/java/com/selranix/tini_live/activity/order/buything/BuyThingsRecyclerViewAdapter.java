/*
 * Feeds a RecyclerView with bought-things orders, one card per order, plus a loading footer as the
 * last row while more pages may exist. The caller pages data in. The constructor and updateHasMore
 * decide from a page's size whether the footer stays, addOrders appends to the held list and
 * redraws, and the loading flag is only stored for the caller to set and read. Each bind maps the
 * order's state code to a status label and a set of visible action buttons. It then fills the
 * totals and the product list, and attaches a click listener to each button, each listener given
 * this adapter and the order.
 */
package com.selranix.tini_live.activity.order.buything;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;
import com.selranix.tini_live.activity.order.buything.adapter.ReturnProductAdapter;
import com.selranix.tini_live.controller.BankCardController;
import com.selranix.tini_live.entity.buyThings.BuyThingOrderInfo;
import com.selranix.tini_live.views.NoScrollListView;

import java.util.HashMap;
import java.util.List;

public class BuyThingsRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * Starts true and is only ever cleared, by updateHasMore; nothing in this class sets it back
	 * to true, so once a short page arrives the footer row stays gone for this adapter.
	 */
	private boolean hasMore = true;
	/**
	 * Static, so every adapter instance shares one page size; a page with fewer items than this is
	 * taken as the last one.
	 */
	public static int pageSize = 10;
	/**
	 * Not read inside this class; it is only stored and exposed through setLoading and isLoading.
	 */
	private boolean loading = false;

	BankCardController bankCardController;

	private final String tag = "BuyThingsRecyclerView";
	/**
	 * This is the caller's list itself, not a copy, so orders appended by addOrders also show up
	 * in the caller's list.
	 */
	List<BuyThingOrderInfo> orders;

	BaseActivity activity;
	HashMap<String, String> params = new HashMap<>();

	public BuyThingsRecyclerViewAdapter(BaseActivity activity, List<BuyThingOrderInfo> orders) {
		super();
		this.activity = activity;
		this.orders = orders;
		// The first page decides the footer: with pageSize 10, an initial list of 7 clears
		// hasMore, while a list of 10 keeps the footer.
		updateHasMore(orders.size());
		bankCardController = new BankCardController(activity, "http://open1.shop-service.example:81/YiPayCallBack.aspx");
	}

	public List<BuyThingOrderInfo> getOrders() {
		return orders;
	}

	/**
	 * Call with the size of each newly loaded page; 0 or anything under pageSize marks the end. A
	 * full page leaves hasMore as it was rather than setting it.
	 */
	public void updateHasMore(int size) {
		if (size < pageSize) {
			hasMore = false;
		}
	}

	/**
	 * Does not touch hasMore, so the caller must also call updateHasMore with the page size;
	 * notifyDataSetChanged rebinds every visible row, footer included.
	 */
	public void addOrders(List<BuyThingOrderInfo> orders) {
		this.orders.addAll(orders);
		notifyDataSetChanged();
	}

	public void setLoading(boolean loading) {
		this.loading = loading;
	}

	public HashMap<String, String> getParams() {
		return params;
	}

	public boolean hasMore() {
		return hasMore;
	}

	public boolean isLoading() {
		return loading;
	}

	@Override
	public int getItemCount() {
		// Adds one slot for the footer while hasMore holds: 10 orders give 11 items with hasMore
		// true and 10 items with it false.
		return hasMore ? orders.size() + 1 : orders.size();
	}

	@Override
	public int getItemViewType(int position) {
		// Type 1 marks the footer, which is only the last slot and only while hasMore holds. With
		// 10 orders plus the footer, position 10 gives 1 and positions 0 to 9 give 0;
		// onCreateViewHolder depends on exactly these two values.
		return hasMore && (position + 1) == getItemCount() ? 1 : 0;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		// Footer holders fall through untouched, so orders.get is never called with the footer's
		// position, which lies one past the list.
		if (holder instanceof ItemViewHolder) {
			ItemViewHolder itemHolder = (ItemViewHolder) holder;
			BuyThingOrderInfo info = orders.get(position);
			itemHolder.shopName.setText(info.getShopName());
			final String orderNum = info.getCodeNum();
			// Each recognised branch sets every button's visibility because holders are recycled.
			// For a null or unlisted code neither the label nor any button is set here, so the row
			// shows what its previous binding left.
			if (info.getIsStateType() != null) {
				if (info.getIsStateType().equals("1001")) {// 待付款
					// Only an IFWait of "true", ignoring case, counts as waiting for the bank.
					// "TRUE" shows the bank-confirmation label with pay and cancel hidden, while
					// null, "" or "false" show the unpaid label with both buttons visible.
					if (info.getIFWait() == null || info.getIFWait().equals("") || !info.getIFWait().equalsIgnoreCase("true")) {
						itemHolder.stateText.setText("待付款");
						itemHolder.cancelOrderButton.setVisibility(View.VISIBLE);
						itemHolder.payButton.setVisibility(View.VISIBLE);
					} else {
						itemHolder.stateText.setText("等待银行确认到账");
						itemHolder.cancelOrderButton.setVisibility(View.GONE);
						itemHolder.payButton.setVisibility(View.GONE);
					}

					itemHolder.applyRefundButton.setVisibility(View.GONE);
					itemHolder.remindButton.setVisibility(View.GONE);
					itemHolder.deleteOrderButton.setVisibility(View.GONE);
					itemHolder.logisticsButton.setVisibility(View.GONE);
					itemHolder.commentButton.setVisibility(View.GONE);
					itemHolder.confirmButton.setVisibility(View.GONE);
					itemHolder.delayReceiveButton.setVisibility(View.GONE);


				} else if (info.getIsStateType().equals("1002")) {// 待发货
					itemHolder.stateText.setText("待发货");
					itemHolder.applyRefundButton.setVisibility(View.GONE);
					itemHolder.remindButton.setVisibility(View.VISIBLE);
					itemHolder.payButton.setVisibility(View.GONE);
					itemHolder.cancelOrderButton.setVisibility(View.GONE);
					itemHolder.deleteOrderButton.setVisibility(View.GONE);
					itemHolder.logisticsButton.setVisibility(View.GONE);
					itemHolder.commentButton.setVisibility(View.GONE);
					itemHolder.confirmButton.setVisibility(View.GONE);
					itemHolder.delayReceiveButton.setVisibility(View.GONE);

				} else if (info.getIsStateType().equals("1007")) {// 待收货
					itemHolder.stateText.setText("待收货");
					itemHolder.applyRefundButton.setVisibility(View.GONE);
					itemHolder.remindButton.setVisibility(View.GONE);
					itemHolder.payButton.setVisibility(View.GONE);
					itemHolder.cancelOrderButton.setVisibility(View.GONE);
					itemHolder.deleteOrderButton.setVisibility(View.GONE);
					itemHolder.logisticsButton.setVisibility(View.VISIBLE);
					itemHolder.commentButton.setVisibility(View.GONE);
					itemHolder.confirmButton.setVisibility(View.VISIBLE);
					itemHolder.delayReceiveButton.setVisibility(View.VISIBLE);
				} else if (info.getIsStateType().equals("1010")) {// 待评价
					itemHolder.stateText.setText("待评价");
					itemHolder.applyRefundButton.setVisibility(View.GONE);
					itemHolder.remindButton.setVisibility(View.GONE);
					itemHolder.payButton.setVisibility(View.GONE);
					itemHolder.cancelOrderButton.setVisibility(View.GONE);
					itemHolder.deleteOrderButton.setVisibility(View.GONE);
					itemHolder.logisticsButton.setVisibility(View.VISIBLE);
					itemHolder.commentButton.setVisibility(View.VISIBLE);
					itemHolder.confirmButton.setVisibility(View.GONE);
					itemHolder.delayReceiveButton.setVisibility(View.GONE);
				} else if (info.getIsStateType().equals("1014")) {
					itemHolder.stateText.setText("交易成功");
					itemHolder.applyRefundButton.setVisibility(View.GONE);
					itemHolder.remindButton.setVisibility(View.GONE);
					itemHolder.payButton.setVisibility(View.GONE);
					itemHolder.cancelOrderButton.setVisibility(View.GONE);
					itemHolder.deleteOrderButton.setVisibility(View.GONE);
					itemHolder.logisticsButton.setVisibility(View.GONE);
					itemHolder.commentButton.setVisibility(View.GONE);
					itemHolder.confirmButton.setVisibility(View.GONE);
					itemHolder.delayReceiveButton.setVisibility(View.GONE);
				} else if (info.getIsStateType().equals("1014")) {// 已退款
					itemHolder.stateText.setText("退款成功");
					itemHolder.applyRefundButton.setVisibility(View.GONE);
					itemHolder.remindButton.setVisibility(View.GONE);
					itemHolder.payButton.setVisibility(View.GONE);
					itemHolder.deleteOrderButton.setVisibility(View.VISIBLE);
					itemHolder.logisticsButton.setVisibility(View.GONE);
					itemHolder.commentButton.setVisibility(View.GONE);
					itemHolder.confirmButton.setVisibility(View.GONE);
					itemHolder.cancelOrderButton.setVisibility(View.GONE);
					itemHolder.delayReceiveButton.setVisibility(View.GONE);
				} else if (info.getIsStateType().equals("1011") || info.getIsStateType().equals("1012") || info.getIsStateType().equals("1013")) {// 退货中
					itemHolder.stateText.setText("退货/退款中");
					itemHolder.applyRefundButton.setVisibility(View.GONE);
					itemHolder.remindButton.setVisibility(View.GONE);
					itemHolder.payButton.setVisibility(View.GONE);
					itemHolder.deleteOrderButton.setVisibility(View.GONE);
					itemHolder.logisticsButton.setVisibility(View.GONE);
					itemHolder.commentButton.setVisibility(View.GONE);
					itemHolder.confirmButton.setVisibility(View.GONE);
					itemHolder.cancelOrderButton.setVisibility(View.GONE);
					itemHolder.delayReceiveButton.setVisibility(View.GONE);
				} else if (info.getIsStateType().equals("1015")) {// 退单
					itemHolder.stateText.setText("退款成功");
					itemHolder.applyRefundButton.setVisibility(View.GONE);
					itemHolder.remindButton.setVisibility(View.GONE);
					itemHolder.payButton.setVisibility(View.GONE);
					itemHolder.deleteOrderButton.setVisibility(View.GONE);
					itemHolder.logisticsButton.setVisibility(View.GONE);
					itemHolder.commentButton.setVisibility(View.GONE);
					itemHolder.confirmButton.setVisibility(View.GONE);
					itemHolder.cancelOrderButton.setVisibility(View.GONE);
					itemHolder.delayReceiveButton.setVisibility(View.GONE);
				}
			}
			// order count, total price and freight
			itemHolder.orderCountText.setText("共" + info.getTotalCount() + "件商品");
			// Values are concatenated as they come, so a null from a getter prints as the text
			// "null".
			itemHolder.totalPriceText.setText("￥" + info.getTotalPrice());
			itemHolder.freightText.setText("(包含运费￥" + info.getSalseLgistics() + ")");
			// product list
			ReturnProductAdapter returnProductAdapter = new ReturnProductAdapter(activity, info.getProduct());
			itemHolder.productList.removeAllViews();
			itemHolder.productList.setAdapter(returnProductAdapter);
			// A click on the product list goes to OrderInfoClickListener, which is given this
			// adapter and the order.
			itemHolder.productList.setOnClickListener(new OrderInfoClickListener(this, info));

			// set click listener
			itemHolder.payButton.setOnClickListener(
					new PayOrderListener(this, "1001", orderNum, info.getTotalPrice(), activity));
			// Listeners are attached to every button whatever its visibility. The pay listener
			// above always receives the code "1001" with the order number and total. The cancel
			// and confirm listeners capture the position at bind time, and that value stays fixed
			// in the listener if rows shift later.
			itemHolder.commentButton.setOnClickListener(new EvaluateClickListener(this, info));
			itemHolder.logisticsButton.setOnClickListener(new ExpressClickListener(this, info));
			itemHolder.cancelOrderButton.setOnClickListener(new CancelOrderClickListener(this, orderNum, position));
			itemHolder.remindButton.setOnClickListener(new RemindShipClickListener(this, info));
			itemHolder.delayReceiveButton.setOnClickListener(new DelayReceiptClickListener(this, info));
			itemHolder.confirmButton.setOnClickListener(new ConfirmReceiptClickListener(this, info, position));
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder holder;
		// 0 gives the order card and any other value gives the footer, matching the two values
		// getItemViewType returns.
		if (viewType == 0) {
			View view = LayoutInflater.from(parent.getContext())
					.inflate(R.layout.listitem_buythings_order, parent, false);
			holder = new ItemViewHolder(this, view);
		} else {
			View view = LayoutInflater.from(parent.getContext())
					.inflate(R.layout.recycleview_footer, parent, false);
			holder = new LoadingViewHolder(this, view);
		}
		return holder;
	}

	/**
	 * Caches the looked-up views of one order card so binding does not search the layout again,
	 * and keeps a back reference to the adapter.
	 */
	public static class ItemViewHolder extends RecyclerView.ViewHolder {

		final BuyThingsRecyclerViewAdapter adapter;
		TextView shopName;
		TextView stateText;
		NoScrollListView productList;
		TextView orderCountText;
		TextView totalPriceText;
		TextView freightText;
		Button deleteOrderButton;
		Button logisticsButton;
		Button commentButton;
		Button confirmButton;
		Button payButton;
		Button applyRefundButton;
		Button remindButton;
		Button delayReceiveButton;
		private Button selectShopButton;
		Button cancelOrderButton;

		/**
		 * Each id must exist in listitem_buythings_order with the type it is cast to; otherwise
		 * the cast throws here, or a null field makes binding throw.
		 */
		public ItemViewHolder(BuyThingsRecyclerViewAdapter adapter, View itemView) {
			super(itemView);
			this.adapter = adapter;
			this.shopName = (TextView) itemView.findViewById(R.id.tv_shop_name);
			this.stateText = (TextView) itemView.findViewById(R.id.tv_order_state);
			this.productList = (NoScrollListView) itemView.findViewById(R.id.lv_product);
			this.orderCountText = (TextView) itemView.findViewById(R.id.tv_order_number);
			this.totalPriceText = (TextView) itemView.findViewById(R.id.tv_total_value);
			this.freightText = (TextView) itemView.findViewById(R.id.tv_freight);
			this.deleteOrderButton = (Button) itemView.findViewById(R.id.bt_delete_order);
			this.logisticsButton = (Button) itemView.findViewById(R.id.bt_see_logistics);
			this.commentButton = (Button) itemView.findViewById(R.id.bt_add_comment);
			this.confirmButton = (Button) itemView.findViewById(R.id.bt_confirm);
			this.payButton = (Button) itemView.findViewById(R.id.bt_pay);
			this.applyRefundButton = (Button) itemView.findViewById(R.id.bt_apply_refund);
			this.remindButton = (Button) itemView.findViewById(R.id.bt_remind);
			this.delayReceiveButton = (Button) itemView.findViewById(R.id.bt_delay_receive);
			this.selectShopButton = (Button) itemView.findViewById(R.id.bt_select_shop);
			this.cancelOrderButton = (Button) itemView.findViewById(R.id.bt_cancel_order);
		}
	}

}
