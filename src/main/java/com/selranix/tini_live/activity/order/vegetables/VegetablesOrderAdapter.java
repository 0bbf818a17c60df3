/*
 * Renders each vegetable order as a row showing its amounts, pickup time, state text, product
 * lines and an optional coupon line, and picks the row's action buttons from its state code. The
 * listeners it attaches carry this adapter along. Their callbacks read orders, activity, userInfo,
 * payController and selectedOrderCode from it, change orders in place and call
 * notifyDataSetChanged. State 1001 offers pay and cancel, 1002 offers cancel until a cutoff time,
 * 1007 offers receive, and every other state offers nothing.
 */
package com.selranix.tini_live.activity.order.vegetables;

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
import com.selranix.tini_live.entity.vegetables.VegetablesOrder;
import com.selranix.tini_live.modle.customer.UserInfo;
import com.selranix.tini_live.prefs.UserPrefs;
import com.selranix.tini_live.util.DateUtils;

import java.math.BigDecimal;
import java.util.List;

public class VegetablesOrderAdapter extends BaseAdapter {
	BaseActivity activity;
	List<VegetablesOrder> orders;
	private LayoutInflater inflater;
	/**
	 * Set by PayClickListener when pay is pressed and read by the activity's request-code 9900
	 * handler to find the order to mark as waiting.
	 */
	String selectedOrderCode;
	UserInfo userInfo;
	BankCardController payController;

	public VegetablesOrderAdapter(BaseActivity activity, List<VegetablesOrder> orders) {
		this.activity = activity;
		this.inflater = LayoutInflater.from(activity);
		this.orders = orders;
		// The user is loaded once here; the user id sent by the cancel, receive and pay requests
		// comes from this object.
		this.userInfo = UserPrefs.getInstance(activity).loadUser();
		String url = "http://open1.payment.example:81/YiPayCallBack.aspx";
		payController = new BankCardController(activity, url);
	}

	public String getSelectedOrderCode() {
		return selectedOrderCode;
	}

	public void addOrders(List<VegetablesOrder> orders) {
		// Appends in place to the list passed to the constructor, so the list the activity gets
		// from getOrders sees the new rows too.
		this.orders.addAll(orders);
		notifyDataSetChanged();
	}

	public List<VegetablesOrder> getOrders() {
		return orders;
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		VegetableItemHolder itemHolder = null;
		if (convertView == null) {
			itemHolder = new VegetableItemHolder(this);
			convertView =
					inflater.inflate(R.layout.listitem_vegetables_order, null);
			itemHolder.titleText =
					(TextView) convertView.findViewById(R.id.tv_price);
			itemHolder.infoText =
					(TextView) convertView.findViewById(R.id.tv_order_state);
			itemHolder.payButton =
					(Button) convertView.findViewById(R.id.bt_pay);
			itemHolder.cancelButton =
					(Button) convertView.findViewById(R.id.bt_return_order);
			itemHolder.layoutFirst =
					(LinearLayout) convertView
							.findViewById(R.id.vegetables_order_content);
			itemHolder.timeText =
					(TextView) convertView.findViewById(R.id.tv_receive_time);
			itemHolder.layoutSecond =
					(LinearLayout) convertView.findViewById(R.id.layout_operation);
			itemHolder.processButton =
					(Button) convertView.findViewById(R.id.bt_receive);
			itemHolder.addressText =
					(TextView) convertView.findViewById(R.id.tv_coupon_price);
			itemHolder.priceText =
					(TextView) convertView.findViewById(R.id.tv_site);
			convertView.setTag(itemHolder);
		} else {
			itemHolder = (VegetableItemHolder) convertView.getTag();
		}

		// A recycled row still holds the previous order's product lines, so they are cleared
		// before the new ones are added.
		itemHolder.layoutFirst.removeAllViews();
		VegetablesOrder order = orders.get(position);
		itemHolder.titleText.setText("支付金额：" + order.getPayMoney() + "元");
		itemHolder.timeText.setText(order.getStrYuYueDate() + "左右领取");
		itemHolder.infoText.setText(order.getIsStateValue());
		itemHolder.priceText.setText(order.getVName());

		// One inflated detail row per product line, each showing name, unit price and count as "x"
		// followed by the count.
		for (int i = 0; i < order.getOrderDetail().size(); i++) {
			View detailView =
					inflater.inflate(R.layout.listitem_breakfast_order_detail, null);
			TextView nameText =
					(TextView) detailView.findViewById(R.id.tv_product_name);
			TextView priceText =
					(TextView) detailView.findViewById(R.id.tv_price);
			TextView countText =
					(TextView) detailView.findViewById(R.id.tv_count);
			nameText.setText(order.getOrderDetail().get(i).getPName());
			priceText.setText(order.getOrderDetail().get(i).getUnitPrice()
					+ "元");
			countText.setText("x"
					+ order.getOrderDetail().get(i).getTCount());
			itemHolder.layoutFirst.addView(detailView);
		}

		// getCouponMoney must parse as a decimal number; only a positive amount shows the coupon
		// line, so zero or a negative amount hides it.
		BigDecimal favorPrice = new BigDecimal(order.getCouponMoney());
		if (favorPrice.floatValue() > 0) {
			itemHolder.addressText.setVisibility(View.VISIBLE);
			itemHolder.addressText.setText("优惠金额：" + order.getCouponMoney()
					+ "元");
		} else {
			itemHolder.addressText.setVisibility(View.GONE);
		}

		// Rows are recycled, so the branches below set button visibility explicitly to keep
		// buttons from a previously drawn state from showing.
		if (order.getIsStateType().equals("1001")) {
			// While IFWait is "true" in any letter case, pay is withheld and the state text is
			// replaced with the bank-confirmation wait message.
			if (order.getIFWait() != null && !order.getIFWait().equals("")
					&& order.getIFWait().equalsIgnoreCase("true")) {
				itemHolder.payButton.setVisibility(View.GONE);
				itemHolder.processButton.setVisibility(View.GONE);
				itemHolder.layoutSecond.setVisibility(View.GONE);
				itemHolder.infoText.setText("等待银行确认到账");
			} else {
				itemHolder.payButton.setVisibility(View.VISIBLE);
				itemHolder.processButton.setVisibility(View.GONE);
				itemHolder.cancelButton.setVisibility(View.VISIBLE);
				itemHolder.layoutSecond.setVisibility(View.VISIBLE);
				itemHolder.payButton.setOnClickListener(new PayClickListener(
						this, order.getPayMoney(), order.getCode()));
				itemHolder.cancelButton
						.setOnClickListener(new CancelOrderClickListener(
								this, userInfo.getId(), order.getCode()));
			}
		} else if (order.getIsStateType().equals("1002")) {
			itemHolder.payButton.setVisibility(View.GONE);
			itemHolder.processButton.setVisibility(View.GONE);
			// delete starts true, so cancel stays available when the pickup date is missing or
			// empty, or when no cutoff can be computed.
			boolean delete = true;
			if (order.getStrYuYueDate() != null
					&& !order.getStrYuYueDate().equals("")) {
				// For a pickup time containing "12:00", the cutoff comes from the first 10
				// characters with offsets 0 and 7, otherwise with 0 and 12; once the current time
				// passes the cutoff, cancel is hidden. The date string needs at least 10
				// characters for substring.
				if (order.getStrYuYueDate().contains("12:00")) {
					String time =
							DateUtils.addDaysAndHour(order.getStrYuYueDate()
									.substring(0, 10), 0, 7);
					if (time != null) {
						long cancelTime =
								DateUtils.parseToMillis(time, "yyyy-MM-dd HH:mm");
						if (System.currentTimeMillis() > cancelTime) {
							delete = false;
						}
					}
				} else {
					String time =
							DateUtils.addDaysAndHour(order.getStrYuYueDate()
									.substring(0, 10), 0, 12);
					if (time != null) {
						long cancelTime =
								DateUtils.parseToMillis(time, "yyyy-MM-dd HH:mm");
						if (System.currentTimeMillis() > cancelTime) {
							delete = false;
						}
					}
				}
			}

			if (delete) {
				itemHolder.cancelButton.setVisibility(View.VISIBLE);
				itemHolder.layoutSecond.setVisibility(View.VISIBLE);
				itemHolder.cancelButton
						.setOnClickListener(new CancelOrderClickListener(
								this, userInfo.getId(), order.getCode()));
			} else {
				itemHolder.cancelButton.setVisibility(View.GONE);
				itemHolder.layoutSecond.setVisibility(View.GONE);
			}
		} else if (order.getIsStateType().equals("1007")) {
			itemHolder.payButton.setVisibility(View.GONE);
			itemHolder.cancelButton.setVisibility(View.GONE);
			itemHolder.processButton.setVisibility(View.VISIBLE);
			itemHolder.layoutSecond.setVisibility(View.VISIBLE);
			itemHolder.processButton
					.setOnClickListener(new ReceiveOrderClickListener(this,
							userInfo.getId(), order.getCode()));
		} else if (order.getIsStateType().equals("1014")) {
			itemHolder.payButton.setVisibility(View.GONE);
			itemHolder.processButton.setVisibility(View.GONE);
			itemHolder.cancelButton.setVisibility(View.GONE);
			itemHolder.layoutSecond.setVisibility(View.GONE);
		} else {
			itemHolder.payButton.setVisibility(View.GONE);
			itemHolder.cancelButton.setVisibility(View.GONE);
			itemHolder.processButton.setVisibility(View.GONE);
			itemHolder.layoutSecond.setVisibility(View.GONE);
		}

		return convertView;
	}
}
