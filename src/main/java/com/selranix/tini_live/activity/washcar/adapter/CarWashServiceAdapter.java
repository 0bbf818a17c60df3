/*
 * Lists wash services, each with a title, description, price and picture. getView reuses
 * convertView through a CarWashServiceViewHolder and fills the text views from the service at that
 * position. It then asks the shared ImageLoader to load imageBaseUrl plus the service's image path
 * into the row's image view. The constructor keeps the list it is given without copying it, and
 * getCount and getItem read that same list.
 */
package com.selranix.tini_live.activity.washcar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selranix.tini_live.R;
import com.selranix.tini_live.entity.car.CarWashServiceInfo;
import com.selranix.tini_live.util.ImageLoader;

import java.util.List;

public class CarWashServiceAdapter extends BaseAdapter {

	private List<CarWashServiceInfo> services;
	private String imageBaseUrl;
	private Context context;
	private LayoutInflater inflater;

	public CarWashServiceAdapter(Context context, String imageBaseUrl, List<CarWashServiceInfo> services) {
		this.services = services;
		this.context = context;
		this.imageBaseUrl = imageBaseUrl;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// services must not be null, or this throws.
		return this.services.size();
	}

	@Override
	public Object getItem(int position) {
		return this.services.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the row id, so ids are not stable when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CarWashServiceViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new CarWashServiceViewHolder();
			
			// Inflated with no parent, so the row is attached only by the list view.
			convertView = this.inflater.inflate(R.layout.listitem_car_wash_service, null);
			viewHolder.image = (ImageView) convertView.findViewById(
					R.id.iv_wash_car_image);
			viewHolder.serviceName = (TextView) convertView.findViewById(
					R.id.tv_wash_car_service_name);
			viewHolder.price = (TextView) convertView.findViewById(
					R.id.tv_wash_car_service_price);
			viewHolder.content = (TextView) convertView.findViewById(
					R.id.tv_wash_car_service_content);
			
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (CarWashServiceViewHolder) convertView.getTag();
		}
		
		CarWashServiceInfo service = this.services.get(position);
		viewHolder.serviceName.setText(service.getWashTitle());
		viewHolder.content.setText(service.getWashDescription());
		// The price follows the currency sign and a tab. For example, a price of 30 is shown as
		// "￥", a tab, then "30".
		viewHolder.price.setText("￥\t" + service.getWashPrice());
		
		// The two parts are joined with no separator. So either the base URL must end with "/" or
		// the image path must start with one.
		ImageLoader.getInstance(this.context).display(
				this.imageBaseUrl + service.getImagePath(), viewHolder.image);
		
		return convertView;
	}

}
