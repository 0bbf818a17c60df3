/*
 * Lists an order's products and chooses, per row, between a refund button and a return status.
 * When the order state is 1001 or the product state is 1011, 1012, 1013 or 1015, the button is
 * hidden, the row opens return details and those four states get a status label; otherwise the row
 * is not clickable and the button reports the product to the ProductActionListener. Because rows
 * are recycled, each branch sets the button visibility, the label visibility and the row click
 * handling again.
 */
package com.selranix.tini_live.activity.order.buything.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.selranix.tini_live.R;
import com.selranix.tini_live.entity.buyThings.BuyThingsProductInfo;
import com.selranix.tini_live.util.ImageLoader;

import java.util.List;

public class ReturnButtonProductAdapter extends BaseAdapter {

	/**
	 * Package-private so ReturnDetailsClickListener can start the details screen from this
	 * activity and pass orderNum.
	 */
	Activity activity;
	private LayoutInflater inflater;

	private List<BuyThingsProductInfo> products;
	private String orderState; // 订单状态
	String orderNum;
	/**
	 * Receives refund requests from ProductActionClickListener.
	 */
	ProductActionListener actionListener;

	public ReturnButtonProductAdapter(Activity activity, String orderNum,
			String orderState, List<BuyThingsProductInfo> products,
			ProductActionListener actionListener) {
		this.activity = activity;
		this.products = products;
		this.orderState = orderState;
		this.orderNum = orderNum;
		this.actionListener = actionListener;
		inflater = LayoutInflater.from(activity);
	}

	@Override
	public int getCount() {
		return products.size();
	}

	@Override
	public Object getItem(int position) {
		return products.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ReturnButtonViewHolder holder;
		if (convertView == null) {
			holder = new ReturnButtonViewHolder(this);
			convertView = inflater.inflate(R.layout.listitem_buythings_product,
					null);
			holder.productImage = (ImageView) convertView
					.findViewById(R.id.iv_product_image);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.tv_product_name);
			holder.attributeView = (TextView) convertView
					.findViewById(R.id.tv_product_attribute);
			holder.priceView = (TextView) convertView
					.findViewById(R.id.tv_product_price);
			holder.originalPriceView = (TextView) convertView
					.findViewById(R.id.tv_product_original_price);
			holder.numberView = (TextView) convertView
					.findViewById(R.id.tv_product_number);
			holder.refundButton = (Button) convertView
					.findViewById(R.id.bt_refund);
			holder.stateView = (TextView) convertView
					.findViewById(R.id.tv_order_state);
			convertView.setTag(holder);
		} else {
			holder = (ReturnButtonViewHolder) convertView.getTag();
		}
		// orderState and every product's state type must be non-null, because equals is called on
		// both below.
		BuyThingsProductInfo product = products.get(position);
		// 填充产品信息
		holder.nameView.setText(product.getProductTitles());
		holder.attributeView.setText(product.getSizeValue());
		holder.priceView.setText("￥" + product.getPrices());
		holder.originalPriceView.setText("￥" + product.getBasePrice());
		// Sets the paint flags to strike-through alone, crossing out the base price.
		holder.originalPriceView.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		// A count of 3 is shown as "x 3".
		holder.numberView.setText("x " + product.getCount());
		// 加载产品图片
		ImageLoader.getInstance(activity).display(product.getProductImg(),
				holder.productImage);
		// 根据订单状态或商品状态决定是否显示退货按钮
		if (orderState.equals("1001")
				|| product.getStateType().equals("1013")
				|| product.getStateType().equals("1011")
				|| product.getStateType().equals("1015")
				|| product.getStateType().equals("1012")) {

			// With order state 1001 and any other product state, no label shows but the row still
			// opens return details.
			holder.refundButton.setVisibility(View.GONE);
			if (product.getStateType().equals("1013")) {
				holder.stateView.setVisibility(View.VISIBLE);
				holder.stateView.setText("退货中");
			} else if (product.getStateType().equals("1012")) {
				holder.stateView.setVisibility(View.VISIBLE);
				holder.stateView.setText("待退货");
			} else if (product.getStateType().equals("1011")) {
				holder.stateView.setVisibility(View.VISIBLE);
				holder.stateView.setText("退款中");
			} else if (product.getStateType().equals("1015")) {
				holder.stateView.setVisibility(View.VISIBLE);
				holder.stateView.setText("退款成功");
			} else {
				holder.stateView.setVisibility(View.GONE);
			}
			// 设置退货列表项的点击事件，跳转到退货详情
			convertView.setOnClickListener(new ReturnDetailsClickListener(
					this, product));
		} else {
			// The status text is hidden in this branch, so a recycled row keeps no return label.
			holder.stateView.setVisibility(View.GONE);
			// Setting a null click listener still leaves the view clickable, so clickable is
			// cleared next; otherwise a row recycled from the return branch would still react to
			// taps.
			convertView.setOnClickListener(null);
			convertView.setClickable(false);
			holder.refundButton.setVisibility(View.VISIBLE);
			// A new listener per bind ties the button to this row's product, not the one the
			// recycled view last showed.
			holder.refundButton
					.setOnClickListener(new ProductActionClickListener(this,
							product));
		}
		return convertView;
	}
}
