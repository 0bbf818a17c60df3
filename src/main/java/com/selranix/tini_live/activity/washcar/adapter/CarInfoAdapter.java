/*
 * Shows the user's cars as icon rows. The car card is on top, and brand and colour are below with
 * two spaces between them. Every row gets the same car icon, and its layout_isinto area is hidden.
 * The list given to the superclass is also kept here as cars, so both refer to one list. Each row
 * view carries its CarInfo under tag_first.
 */
package com.selranix.tini_live.activity.washcar.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selranix.tini_live.BaseApplication;
import com.selranix.tini_live.BaseListAdapter;
import com.selranix.tini_live.R;
import com.selranix.tini_live.entity.car.CarInfo;

import java.util.List;

public class CarInfoAdapter extends BaseListAdapter {
	
	private List<CarInfo> cars;

	public CarInfoAdapter(BaseApplication appState, Context context, List<?> list) {
		super(appState, context, list);
		// Unchecked cast: every element must be a CarInfo, or getView throws when it reads the
		// element.
		this.cars = (List<CarInfo>) list;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CarInfoViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_commom_icon_item, null);
			holder = new CarInfoViewHolder(this);
			holder.iconView = (ImageView) convertView.findViewById(R.id.miv_icon);
			holder.carCardView = (TextView) convertView.findViewById(R.id.mtv_description);
			holder.detailView = (TextView) convertView.findViewById(R.id.mtv_detailed);
			holder.isIntoLayout = (LinearLayout) convertView.findViewById(R.id.layout_isinto);
			convertView.setTag(holder);
		} else {
			holder = (CarInfoViewHolder) convertView.getTag();
		}
		// The icon, visibility and text are set on every bind, because a recycled view keeps
		// whatever the previous row set.
		holder.iconView.setBackgroundResource(R.drawable.icon_common_car);
		
		holder.carCardView.setText(this.cars.get(position).getCarCard());
		holder.detailView.setText(this.cars.get(position).getCarBrand() + "  " +
				this.cars.get(position).getCarColor());
		holder.detailView.setVisibility(View.VISIBLE);
		
		holder.isIntoLayout.setVisibility(View.GONE);
		// Stored under tag_first so a click handler can get the car from the row view.
		convertView.setTag(R.id.tag_first, this.cars.get(position));
		return convertView;
	}

}
