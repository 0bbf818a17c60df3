/*
 * Lists products with name, size, price, crossed-out base price, quantity and image, plus a label
 * for products in a return state, with no action. Rows use the same layout as the refund-button
 * list, but only the views in ReturnProductViewHolder are bound. State codes 1013, 1012, 1011 and
 * 1015 each select a fixed label; any other state hides it.
 */
package com.selranix.tini_live.activity.order.buything.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selranix.tini_live.R;
import com.selranix.tini_live.entity.buyThings.BuyThingsProductInfo;
import com.selranix.tini_live.util.ImageLoader;

import java.util.List;

/**
 * 商品列表适配器，显示各商品的退货状态。
 * 
 */
public class ReturnProductAdapter extends BaseAdapter {

	private Activity activity;
	private LayoutInflater inflater;

	private List<BuyThingsProductInfo> products;

	public ReturnProductAdapter(Activity activity,
			List<BuyThingsProductInfo> products) {
		this.activity = activity;
		this.products = products;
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
		ReturnProductViewHolder holder;
		if (convertView == null) {
			holder = new ReturnProductViewHolder(this);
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
			holder.stateView = (TextView) convertView
					.findViewById(R.id.tv_order_state);
			convertView.setTag(holder);
		} else {
			holder = (ReturnProductViewHolder) convertView.getTag();
		}
		// getStateType must be non-null for every product, since equals is called on it below.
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
		// 根据商品状态显示退货状态文本
		if (product.getStateType().equals("1013")) {
			// Visibility is set in every branch because a recycled row may carry the previous
			// product's label state.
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
			// Hiding is enough here, since each labelled branch sets its text anew.
			holder.stateView.setVisibility(View.GONE);
		}
		return convertView;
	}

}
