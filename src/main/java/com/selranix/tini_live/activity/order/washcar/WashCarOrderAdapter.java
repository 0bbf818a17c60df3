/*
 * Binds CarWashOrderInfo rows into listitem_order_wash_car views, keeping each row's
 * WashCarViewHolder in the view's tag for reuse. getView chooses the status text, its colour, and
 * which of the cancel, pay and process buttons show, from the order state code and its flag
 * strings. It then attaches click listeners that keep this adapter to reach its context, activity
 * and orders. addOrders appends load-more pages to the orders list. WashCarOrderActivity, through
 * getOrders, and CancelOrderClickListener, through the field, change orders in that list in place
 * and then call notifyDataSetChanged.
 */
package com.selranix.tini_live.activity.order.washcar;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.BaseApplication;
import com.selranix.tini_live.BaseListAdapter;
import com.selranix.tini_live.R;
import com.selranix.tini_live.entity.car.CarWashOrderInfo;

import java.util.List;

/**
 * 洗车订单列表适配器
 * 
 */
public class WashCarOrderAdapter extends BaseListAdapter {
	/**
	 * 洗车订单列表
	 */
	List<CarWashOrderInfo> orders;
	/**
	 * 订单列表的activity
	 */
	BaseActivity activity;

	/**
	 * 构造函数
	 * 
	 * @param application
	 *            当前应用
	 * @param context
	 *            activity
	 * @param dataSet
	 *            洗车订单列表
	 */
	public WashCarOrderAdapter(BaseApplication application,
			BaseActivity context, List<?> dataSet) {
		super(application, context, dataSet);
		this.activity = context;
		// The cast is unchecked. orders holds the dataSet reference itself, so this adapter works
		// on the list the activity parsed.
		this.orders = (List<CarWashOrderInfo>) dataSet;
	}

	/**
	 * 添加订单
	 * 
	 * @param list
	 *            要追加的订单
	 */
	public void addOrders(List<CarWashOrderInfo> list) {
		// The pages are appended to the same list, and the list is redrawn. An empty list adds
		// nothing but still triggers a redraw.
		this.orders.addAll(list);
		this.notifyDataSetChanged();
	}

	/**
	 * 得到当前的洗车订单列表
	 * 
	 * @return 洗车订单列表
	 */
	public List<CarWashOrderInfo> getOrders() {
		return orders;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		WashCarViewHolder holder;
		// A new row view is inflated and its widgets are looked up once. A recycled view reuses
		// the holder stored in its tag.
		if (convertView == null) {
			holder = new WashCarViewHolder(this);
			convertView = this.inflater.inflate(
					R.layout.listitem_order_wash_car, null);
			holder.typeText = (TextView) convertView
					.findViewById(R.id.washcar_order_type);
			holder.timeText = (TextView) convertView
					.findViewById(R.id.washcar_order_time);
			holder.orderNumberText = (TextView) convertView
					.findViewById(R.id.washcar_odernum);
			holder.carInfoText = (TextView) convertView
					.findViewById(R.id.washcar_info);
			holder.addressText = (TextView) convertView
					.findViewById(R.id.washcar_address);
			holder.serviceTimeText = (TextView) convertView
					.findViewById(R.id.washcar_service_time);
			holder.priceText = (TextView) convertView
					.findViewById(R.id.washcar_order_price);
			holder.cancelButton = (Button) convertView
					.findViewById(R.id.btn_washcar_order_cancle);
			holder.payButton = (Button) convertView
					.findViewById(R.id.btn_washcar_order_pay);
			holder.processButton = (Button) convertView
					.findViewById(R.id.btn_washcar_process);
			convertView.setTag(holder);
		} else {
			holder = (WashCarViewHolder) convertView.getTag();
		}
		CarWashOrderInfo order = this.orders.get(position);
		holder.orderNumberText.setText(order.getOrderNumber());
		holder.timeText.setText("服务时间: " + order.getWashTime());
		holder.orderNumberText.setText("订单编号：" + order.getOrderNumber());
		holder.carInfoText.setText("车辆信息：" + order.getCarCard() + " "
				+ order.getCarBrand() + " " + order.getCarColor());
		holder.addressText.setText("车辆位置: " + order.getCarAddress());
		holder.serviceTimeText.setText("服务时间: " + order.getWashTime());
		// The discount is shown only when couponPrice is non-null and parses above zero. For
		// example, a wash price of 30 with coupon "5" shows "订单金额:30元 （已优惠5元）", while coupon "0"
		// shows only the amount. A non-numeric coupon string throws NumberFormatException.
		if (order.getCouponPrice() != null
				&& Double.parseDouble(order.getCouponPrice()) > 0d) {
			holder.priceText.setText("订单金额:" + order.getWashPrice() + "元  （已优惠"
					+ order.getCouponPrice() + "元）");
		} else {
			holder.priceText.setText("订单金额:" + order.getWashPrice() + "元");
		}
		// State codes as labelled below: 1001 is awaiting payment, 1002 is paid or in progress,
		// 1003 is reported lost, 1004 is withdrawn, and 1005 is awaiting confirmation or done. Any
		// other code sets none of these views, so a recycled row keeps what its previous order
		// set.
		if (order.getOrderState().equals("1001")) {
			// IFWait "true", in any case, marks an unpaid order whose payment awaits bank
			// confirmation. WashCarOrderActivity sets it after the 9900 pay result.
			if (order.getIFWait() != null && !order.getIFWait().equals("")
					&& order.getIFWait().equalsIgnoreCase("true")) {
				holder.typeText.setText("等待银行确认到账");
				holder.typeText.setTextColor(Color.parseColor("#757575"));
				holder.payButton.setVisibility(View.GONE);
				holder.cancelButton.setVisibility(View.GONE);
				holder.processButton.setVisibility(View.GONE);
			} else {
				holder.typeText.setText("待付款");
				holder.typeText.setTextColor(Color.parseColor("#e7368e"));
				holder.payButton.setVisibility(View.VISIBLE);
				holder.cancelButton.setVisibility(View.VISIBLE);
				// The pay and cancel listeners read the order back from these tags.
				holder.payButton.setTag(order);
				holder.cancelButton.setTag(order);
				holder.processButton.setVisibility(View.GONE);
			}
		} else if (order.getOrderState().equals("1002")) {
			// This needs an exact, case-sensitive match on "True", unlike the case-insensitive
			// IFWait test.
			if (order.getIfJieDan().equals("True")) {
				holder.typeText.setText("作业中");
				holder.typeText.setTextColor(Color.parseColor("#e7368e"));
				holder.processButton.setVisibility(View.VISIBLE);
				holder.processButton.setTag(order);
				holder.cancelButton.setVisibility(View.GONE);
				holder.payButton.setVisibility(View.GONE);
			} else {
				holder.typeText.setText("已付款");
				holder.typeText.setTextColor(Color.parseColor("#757575"));
				holder.cancelButton.setVisibility(View.VISIBLE);
				holder.cancelButton.setTag(order);
				holder.processButton.setVisibility(View.GONE);
				holder.payButton.setVisibility(View.GONE);
			}
		} else if (order.getOrderState().equals("1003")) {
			holder.typeText.setText("已挂失");
			holder.typeText.setTextColor(Color.parseColor("#757575"));
			holder.cancelButton.setVisibility(View.GONE);
			holder.processButton.setVisibility(View.GONE);
			holder.payButton.setVisibility(View.GONE);
		} else if (order.getOrderState().equals("1004")) {
			holder.typeText.setText("已撤单");
			holder.typeText.setTextColor(Color.parseColor("#757575"));
			holder.cancelButton.setVisibility(View.GONE);
			holder.processButton.setVisibility(View.GONE);
			holder.payButton.setVisibility(View.GONE);
		} else if (order.getOrderState().equals("1005")) {
			// Only the exact string "False" selects the awaiting-confirmation branch, in which the
			// process button opens the detail screen.
			if (order.getIfPingJia().equals("False")) {
				holder.typeText.setText("待确认");
				holder.typeText.setTextColor(Color.parseColor("#e7368e"));
				holder.processButton.setVisibility(View.VISIBLE);
				holder.processButton.setTag(order);
				holder.cancelButton.setVisibility(View.GONE);
				holder.payButton.setVisibility(View.GONE);
			} else {
				holder.typeText.setText("已完成");
				holder.typeText.setTextColor(Color.parseColor("#757575"));
				holder.cancelButton.setVisibility(View.GONE);
				holder.processButton.setVisibility(View.GONE);
				holder.payButton.setVisibility(View.GONE);
			}
		}
		// Fresh listeners are attached on every bind, including to hidden buttons. This way a
		// recycled row never keeps an earlier position's cancel target.
		holder.cancelButton.setOnClickListener(new CancelOrderClickListener(
				this, order.getOrderNumber(), position));
		holder.processButton.setOnClickListener(new OrderDetailClickListener(
				this));
		holder.payButton.setOnClickListener(new OrderPayClickListener(this));
		return convertView;
	}

}
