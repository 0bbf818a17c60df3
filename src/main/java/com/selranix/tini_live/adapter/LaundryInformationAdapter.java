/*
 * Lists the garments of a dry-clean order, each row showing the clothing name and its latest
 * processing step. The list given to the constructor goes to BaseListAdapter and is also kept here
 * cast to DryCleanOrderDetail, so both refer to the same list.
 */
package com.selranix.tini_live.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selranix.tini_live.BaseApplication;
import com.selranix.tini_live.BaseListAdapter;
import com.selranix.tini_live.R;
import com.selranix.tini_live.entity.DryCleanCurrProcess;
import com.selranix.tini_live.entity.DryCleanOrderDetail;

import java.util.List;

public class LaundryInformationAdapter extends BaseListAdapter {

	private List<DryCleanOrderDetail> orderDetails;

	@SuppressWarnings("unchecked")
	public LaundryInformationAdapter(BaseApplication application,
			Context context, List<?> list) {
		super(application, context, list);
		orderDetails = (List<DryCleanOrderDetail>) list;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LaundryInformationHolder holder;
		if (convertView == null) {
			holder = new LaundryInformationHolder(this);
			convertView = inflater.inflate(R.layout.listitem_laundry_information, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_clothes_name);
			holder.stateView = (TextView) convertView.findViewById(R.id.tv_clothes_state);
			convertView.setTag(holder);
		} else {
			holder = (LaundryInformationHolder) convertView.getTag();
		}
		holder.nameView.setText(orderDetails.get(position).getClothingName());
		// The latest step is the last element of getUserOpreat; an empty step list gives index -1
		// and get throws, so each entry needs at least one step.
		holder.stateView.setText(((DryCleanCurrProcess) orderDetails.get(position).getUserOpreat()
				.get(orderDetails.get(position).getUserOpreat().size() - 1)).getTName());
		// The full step list and the clothing name are left on the row under two tags for code
		// that holds only the view.
		convertView.setTag(R.id.tag_first, orderDetails.get(position).getUserOpreat());
		convertView.setTag(R.id.tag_second, orderDetails.get(position).getClothingName());
		return convertView;
	}

}
