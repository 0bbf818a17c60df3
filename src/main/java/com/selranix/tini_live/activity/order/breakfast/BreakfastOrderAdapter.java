/*
 * Binds each breakfast order to a list row and chooses its buttons from the order's state code.
 * Rows are recycled, so every state branch resets the visibility of all four controls and the
 * bottom bar. The listeners it attaches start the pay, cancel, receive and like flows. Those flows
 * read back the adapter's activity, user, orders, payController and zanStates, change an order in
 * place and call notifyDataSetChanged to redraw. zanStates maps a row position to its like flag
 * and is rebuilt from orders whenever the list grows.
 */
package com.selranix.tini_live.activity.order.breakfast;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;
import com.selranix.tini_live.controller.BankCardController;
import com.selranix.tini_live.entity.site.BreakfastOrder;
import com.selranix.tini_live.modle.customer.UserInfo;
import com.selranix.tini_live.prefs.UserPrefs;
import com.selranix.tini_live.util.DateUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BreakfastOrderAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	List<BreakfastOrder> orders;
	/**
	 * Keyed by list position, not order code, so it is only correct while orders keeps its order;
	 * getView reads it for the checkbox.
	 */
	Map<Integer, Boolean> zanStates = null;
	BaseActivity activity;
	UserInfo user;
	/**
	 * Built with a fixed callback address; OnlinePayCallback hands it the order code and amount
	 * returned by the server.
	 */
	BankCardController payController;
	/**
	 * Set by PayClickListener when a pay button is pressed, and read by the activity's
	 * onActivityResult.
	 */
	String selectedOrderCode;

	public String getSelectedOrderCode() {
		return selectedOrderCode;
	}

	public BreakfastOrderAdapter(BaseActivity context, List<BreakfastOrder> orders) {
		this.activity = context;
		this.inflater = LayoutInflater.from(context);
		this.orders = orders;
		user = UserPrefs.getInstance(context).loadUser();
		payController = new BankCardController(context, "http://callback.example:81/YiPayCallBack.aspx");
		zanStates = new HashMap<Integer, Boolean>();
		// Seeds like flags from the loaded orders so getView never reads a missing key for a valid
		// position.
		for (int i = 0; i < orders.size(); i++) {
			zanStates.put(i, orders.get(i).isIfZan());
		}
	}

	public void addOrders(List<BreakfastOrder> orders) {
		// Appends in place to the same list the constructor received, then rebuilds every key so
		// positions cover the whole list.
		this.orders.addAll(orders);
		zanStates = new HashMap<Integer, Boolean>();
		for (int i = 0; i < this.orders.size(); i++) {
			zanStates.put(i, this.orders.get(i).isIfZan());
		}
		this.notifyDataSetChanged();
	}

	public List<BreakfastOrder> getOrders() {
		return orders;
	}

	@Override
	public int getCount() {
		return orders.size();
	}

	@Override
	public Object getItem(int i) {
		return orders.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup viewGroup) {
		final BreakfastViewHolder holder;
		// Views are looked up once per new row and cached in the tag. Recycled rows reuse the
		// holder, so everything below must overwrite what the previous order set.
		if (convertView == null) {
			holder = new BreakfastViewHolder(this);
			convertView = inflater.inflate(R.layout.listitem_breakfast_order, null);
			holder.tvCode = (TextView) convertView.findViewById(R.id.tv_price);
			holder.tvState = (TextView) convertView.findViewById(R.id.tv_order_state);
			// btnCancel holds the bt_pay view and, in the unpaid branch, opens the payment flow;
			// btnPay holds bt_return_order and opens the cancel dialog.
			holder.btnCancel = (Button) convertView.findViewById(R.id.bt_pay);
			holder.btnPay = (Button) convertView.findViewById(R.id.bt_return_order);
			holder.layoutTop = (LinearLayout) convertView.findViewById(R.id.breakfast_order_content);
			holder.tvTime = (TextView) convertView.findViewById(R.id.tv_receive_time);
			holder.layoutBottom = (LinearLayout) convertView.findViewById(R.id.layout_operation);
			holder.btnDetail = (Button) convertView.findViewById(R.id.bt_receive);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_zan);
			holder.tvPrice = (TextView) convertView.findViewById(R.id.tv_coupon_price);
			holder.tvCount = (TextView) convertView.findViewById(R.id.tv_site);
			convertView.setTag(holder);
		} else {
			holder = (BreakfastViewHolder) convertView.getTag();
		}
		// Selection is set here, before the state branches, because the liked-order branch reads
		// isSelected to decide whether to arm the checkbox.
		if (zanStates.get(position)) {
			holder.checkBox.setSelected(true);
			holder.checkBox.setText("已赞");
		} else {
			holder.checkBox.setSelected(false);
			holder.checkBox.setText("求赞");
		}
		// Clears detail rows left by whatever order this recycled row showed before.
		holder.layoutTop.removeAllViews();
		final BreakfastOrder order = orders.get(position);
		holder.tvCode.setText("支付金额：" + order.getPayMoney() + "元");
		holder.tvTime.setText(order.getDownTime() + "领取");
		holder.tvState.setText(order.getIsStateValue());
		holder.tvCount.setText(order.getVName());

		// Adds one inflated line per product, showing name, unit price and count; an empty detail
		// list leaves the block empty.
		for (int i = 0; i < order.getOrderDetail().size(); i++) {
			View v = inflater.inflate(R.layout.listitem_breakfast_order_detail, null);
			TextView tvProductName = (TextView) v.findViewById(R.id.tv_product_name);
			TextView tvPrice = (TextView) v.findViewById(R.id.tv_price);
			TextView tvCount = (TextView) v.findViewById(R.id.tv_count);

			tvProductName.setText(order.getOrderDetail().get(i).getPName());
			tvPrice.setText(order.getOrderDetail().get(i).getUnitPrice() + "元");
			tvCount.setText("x" + order.getOrderDetail().get(i).getTCount());
			holder.layoutTop.addView(v);
		}
		// The coupon string must parse as a decimal or the constructor throws. For example "0.00"
		// gives 0 and the coupon line is hidden, while "2.5" shows it.
		BigDecimal coupon = new BigDecimal(order.getCouponMoney());
		if (coupon.floatValue() > 0f) {
			holder.tvPrice.setVisibility(View.VISIBLE);
			holder.tvPrice.setText("优惠金额：" + order.getCouponMoney() + "元");
		} else {
			holder.tvPrice.setVisibility(View.GONE);
		}

		if (order.getIsStateType().equals("1001")) {// 待支付
			// Matches "true" in any letter case; the waiting text then replaces the state text set
			// above.
			if ((order.getIFWait() != null) && (!order.getIFWait().equals(""))
					&& (order.getIFWait().equalsIgnoreCase("true"))) {
				holder.btnCancel.setVisibility(View.GONE);
				holder.btnDetail.setVisibility(View.GONE);
				holder.checkBox.setVisibility(View.GONE);
				holder.btnPay.setVisibility(View.GONE);
				holder.layoutBottom.setVisibility(View.GONE);
				holder.tvState.setText("等待银行确认到账");

			} else {
				holder.btnCancel.setVisibility(View.VISIBLE);
				holder.btnDetail.setVisibility(View.GONE);
				holder.checkBox.setVisibility(View.GONE);
				holder.btnPay.setVisibility(View.VISIBLE);
				holder.layoutBottom.setVisibility(View.VISIBLE);

				holder.btnCancel.setOnClickListener(new PayClickListener(this,
						order.getPayMoney(), order.getCode()));
				holder.btnPay.setOnClickListener(new CancelOrderClickListener(
						this, user.getId(), order.getCode()));
			}
		} else if (order.getIsStateType().equals("1002")) {// 已支付
			holder.btnCancel.setVisibility(View.GONE);
			holder.btnDetail.setVisibility(View.GONE);
			holder.checkBox.setVisibility(View.GONE);
			boolean canReturn = true;
			// Cancel stays allowed when downTime is null or empty, or when the helper returns
			// null. Otherwise split keeps the text before the first space, the helper shifts it by
			// -1 and 21, and once the current time passes the parsed cutoff, cancel is hidden.
			if ((order.getDownTime() != null) && (!order.getDownTime().equals(""))) {
				String dateStr = order.getDownTime().split(" ")[0];
				String time = DateUtils.addDaysAndHour(dateStr, -1, 21);
				if (time != null) {
					long millis = DateUtils.parseToMillis(time, "yyyy-MM-dd HH:mm");
					long currentMillis = System.currentTimeMillis();
					if (currentMillis > millis) {
						canReturn = false;
					}
				}
			}
			if (canReturn) {
				holder.btnPay.setVisibility(View.VISIBLE);
				holder.layoutBottom.setVisibility(View.VISIBLE);
				holder.btnPay
						.setOnClickListener(new CancelOrderClickListener(this,
								user.getId(), order.getCode()));
			} else {
				holder.btnPay.setVisibility(View.GONE);
				holder.layoutBottom.setVisibility(View.GONE);
			}
		} else if (order.getIsStateType().equals(
				"1007")) {// 可确认领取
			holder.btnCancel.setVisibility(View.GONE);
			holder.btnPay.setVisibility(View.GONE);
			holder.checkBox.setVisibility(View.GONE);
			holder.btnDetail.setVisibility(View.VISIBLE);
			holder.layoutBottom.setVisibility(View.VISIBLE);
			holder.btnDetail.setOnClickListener(new ReceiveClickListener(this,
					user.getId(), order.getCode()));
		} else if (order.getIsStateType().equals("1014")) {// 已领取
			holder.btnCancel.setVisibility(View.GONE);
			holder.btnDetail.setVisibility(View.GONE);
			holder.checkBox.setVisibility(View.VISIBLE);
			holder.btnPay.setVisibility(View.GONE);
			holder.layoutBottom.setVisibility(View.VISIBLE);
			// 如未赞过则设置监听器
			if (!holder.checkBox.isSelected()) {
				holder.checkBox.setEnabled(true);
				holder.checkBox.setClickable(true);
				// The position is captured so ZanCallback can update both the order and zanStates
				// for this row.
				holder.checkBox.setOnCheckedChangeListener(new ZanCheckListener(
						this, user.getId(), order.getCode(), "true", position));
			} else {
				holder.checkBox.setEnabled(false);
				holder.checkBox.setClickable(false);
				holder.checkBox.setOnCheckedChangeListener(null);
			}
		} else {
			// Any unknown state code shows no action controls.
			holder.btnCancel.setVisibility(View.GONE);
			holder.btnPay.setVisibility(View.GONE);
			holder.checkBox.setVisibility(View.GONE);
			holder.btnDetail.setVisibility(View.GONE);
			holder.layoutBottom.setVisibility(View.GONE);
		}

		return convertView;
	}
}
